// Stand-in for the MATLAB Runtime's Java API (not the real runtime): something that holds a
// runtime resource and releases it on dispose().
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
