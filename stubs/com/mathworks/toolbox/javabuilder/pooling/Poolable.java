// Stand-in for the MATLAB Runtime's Java API (not the real runtime): the base of a component's
// remote (RMI) interface.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote {
}
