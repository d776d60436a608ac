// Stand-in for the MATLAB Runtime's Java API (not the real runtime): the archive is a resource on
// the class path, beside the given class.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(String ctfName) throws MWException {
        InputStream in = fClass.getResourceAsStream(ctfName);
        if (in == null) {
            throw new MWException("Component archive " + ctfName + " not found on the class path beside "
                                  + fClass.getName());
        }
        return in;
    }
}
