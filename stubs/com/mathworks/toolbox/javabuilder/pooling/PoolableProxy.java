// Stand-in for the MATLAB Runtime's pooling part (not the real runtime): hands a caller an object of
// a component's remote interface that calls one component instance.
package com.mathworks.toolbox.javabuilder.pooling;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

public final class PoolableProxy {
    private PoolableProxy() {
    }

    /**
     * Each method of the returned object, dispose() too, calls the instance's public method of the
     * same name and parameter types; an MWException becomes a RemoteException with its message. The
     * object can be exported with UnicastRemoteObject.exportObject as it is.
     */
    public static <T extends Poolable> T forInstance(Object instance, Class<T> remoteInterface) {
        return remoteInterface.cast(Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                new Class<?>[] {remoteInterface}, (proxy, method, args) -> {
                    try {
                        return instance.getClass().getMethod(method.getName(), method.getParameterTypes())
                                .invoke(instance, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof MWException) {
                            throw new RemoteException(e.getCause().getMessage());
                        }
                        throw e.getCause();
                    }
                }));
    }
}
