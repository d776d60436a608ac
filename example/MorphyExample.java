// Example: segments the lungs and the airway of a small CT-like volume with Morphy, then serves that
// Morphy as MorphyRemote in an RMI registry on this machine and calls it as a client would.
// Run after the build: java -cp target/classes example/MorphyExample.java
// The registry's port is the system property nordanix.rmi.port, 1099 by default.
import com.mathworks.toolbox.javabuilder.pooling.PoolableProxy;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import nordanix.Morphy;
import nordanix.MorphyRemote;

public class MorphyExample {
    public static void main(String[] args) throws Exception {
        // a body in air with two dark lungs, the left one holding a darker tube along the slices
        double[][][] volume = new double[30][40][8];
        // An all-ones mask, so Lung_Region_Segmentation may keep lung voxels anywhere in the
        // volume.
        double[][][] everywhere = new double[30][40][8];
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 40; y++) {
                // The min picks the nearer of the two lung centres, y = 11 and y = 28, so lung <=
                // 1 means inside either ellipse of radii 8 by 5. For example, x = 14.5, y = 11
                // gives 0.
                double lung = Math.pow((x - 14.5) / 8, 2) + Math.min(Math.pow((y - 11) / 5.0, 2), Math.pow((y - 28) / 5.0, 2));
                double body = Math.pow((x - 14.5) / 12, 2) + Math.pow((y - 19.5) / 18, 2);
                boolean tube = (x == 14 || x == 15) && (y == 10 || y == 11);
                // The tube is tested first because it lies inside the left lung. The values are
                // tube 50, lung 200, body 1000 and air 0, the same on all 8 slices.
                Arrays.fill(volume[x][y], tube ? 50 : lung <= 1 ? 200 : body <= 1 ? 1000 : 0);
                Arrays.fill(everywhere[x][y], 1);
            }
        }

        Morphy morphy = new Morphy();
        // The first argument is the number of outputs wanted; output 0 is the lung mask.
        boolean[][][] lungs = (boolean[][][]) morphy.Lung_Region_Segmentation(1, volume, everywhere)[0];
        // Two outputs: the airway mask and the bounding box that is printed below.
        Object[] airway = morphy.morphology_airway_segmentation(2, volume, lungs);
        System.out.println("lung voxels: " + count(lungs));
        System.out.println("airway voxels: " + count((boolean[][][]) airway[0]));
        System.out.println("box [firstRow lastRow firstCol lastCol]: " + Arrays.toString(((double[][]) airway[1])[0]));

        int port = Integer.getInteger("nordanix.rmi.port", 1099);
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMIServerSocketFactory loopback = p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
        Registry registry = LocateRegistry.createRegistry(port, null, loopback);
        // The proxy forwards each remote call to the same morphy used above. Port 0 in
        // exportObject takes any free port.
        MorphyRemote served = PoolableProxy.forInstance(morphy, MorphyRemote.class);
        registry.bind("Morphy", UnicastRemoteObject.exportObject(served, 0, null, loopback));

        // The lookup goes through the registry over a socket, as a client in another JVM would,
        // even though it runs in this one.
        MorphyRemote remote = (MorphyRemote) LocateRegistry.getRegistry("127.0.0.1", port).lookup("Morphy");
        Object[] remoteLungs = remote.Lung_Region_Segmentation(1, volume, everywhere);
        System.out.println("remote Lung_Region_Segmentation matches the local result: "
                           + Arrays.deepEquals(lungs, (boolean[][][]) remoteLungs[0]));

        // remote.dispose() reaches morphy through the proxy. The unexport calls with force = true
        // then stop the RMI threads, which would otherwise keep the JVM running after main
        // returns.
        remote.dispose();
        Morphy.disposeAllInstances();
        UnicastRemoteObject.unexportObject(served, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    /**
     * Counts the true voxels of a nested mask; an empty array gives 0.
     */
    static int count(boolean[][][] mask) {
        int n = 0;
        for (boolean[][] plane : mask) {
            for (boolean[] row : plane) {
                for (boolean voxel : row) {
                    n += voxel ? 1 : 0;
                }
            }
        }
        return n;
    }
}
