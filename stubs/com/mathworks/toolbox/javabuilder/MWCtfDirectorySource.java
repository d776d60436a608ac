// Stand-in for the MATLAB Runtime's Java API (not the real runtime): the archive is a file in the
// given folder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource {
    private final File fDirectory;

    public MWCtfDirectorySource(String path) {
        fDirectory = new File(path);
    }

    @Override
    public InputStream open(String ctfName) throws MWException {
        File ctf = new File(fDirectory, ctfName);
        try {
            return new FileInputStream(ctf);
        } catch (IOException e) {
            throw new MWException("Component archive " + ctfName + " not found in "
                                  + fDirectory.getAbsolutePath());
        }
    }
}
