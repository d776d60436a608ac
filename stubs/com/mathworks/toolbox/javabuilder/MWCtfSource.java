// Stand-in for the MATLAB Runtime's Java API (not the real runtime): where a component's archive
// (its .ctf file) is read from.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public interface MWCtfSource {
    /** Opens the archive named ctfName, or throws an MWException that says where it looked. */
    InputStream open(String ctfName) throws MWException;
}
