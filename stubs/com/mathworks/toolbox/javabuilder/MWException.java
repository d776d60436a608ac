// Stand-in for the MATLAB Runtime's Java API (not the real runtime): the checked exception of every
// runtime call, carrying the error that the component or the runtime raised.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
