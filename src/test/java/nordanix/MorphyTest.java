/*
 * Tests the Morphy component end to end on a small synthetic chest volume built once in the static
 * block. It covers the lung and airway masks, the bounding box that main writes to a .mat file,
 * loading the archive from a given folder, the errors for bad calls and disposed instances, and
 * the same calls made through RMI. All tests share one Morphy created before them, and
 * Morphy.disposeAllInstances releases every instance after them. The expected masks LEFT, LUNGS
 * and TUBE come from the same ellipses that shape CHEST, so a change to the volume must keep them
 * in step.
 */
package nordanix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.pooling.PoolableProxy;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MorphyTest {
    /**
     * X and Y are the in-plane size and Z the slice count; every mask repeats the same picture on
     * all 8 slices.
     */
    static final int X = 30, Y = 40, Z = 8;
    /** A body in air with two dark lungs, a darker tube in the left one and a dark speck of 32 voxels. */
    static final double[][][] CHEST = new double[X][Y][Z];
    /**
     * EVERYWHERE lets the lungs lie anywhere, while LEFT_HALF is 1 only for y < 20. The left lung
     * spans y 6 to 16 and the right lung y 23 to 33, so LEFT_HALF holds exactly the left lung.
     */
    static final double[][][] EVERYWHERE = new double[X][Y][Z], LEFT_HALF = new double[X][Y][Z];
    static final boolean[][][] LEFT = new boolean[X][Y][Z], LUNGS = new boolean[X][Y][Z],
            TUBE = new boolean[X][Y][Z];
    static Morphy morphy;

    static {
        for (int x = 0; x < X; x++) {
            for (int y = 0; y < Y; y++) {
                for (int z = 0; z < Z; z++) {
                    // The left lung is an ellipse centred at y = 11 with radius 8 along x and 5
                    // along y, and the right lung is the same ellipse moved to y = 28.
                    LEFT[x][y][z] = inEllipse(x, y, 11, 8, 5);
                    LUNGS[x][y][z] = LEFT[x][y][z] || inEllipse(x, y, 28, 8, 5);
                    TUBE[x][y][z] = (x == 14 || x == 15) && (y == 10 || y == 11);
                    // The speck is 2 by 2 voxels on each of the 8 slices, which makes 32 voxels.
                    // It has lung intensity but sits in the body outside both lungs: at x = 23, y
                    // = 19 the left-lung term (8.5/8)^2 is already above 1. LUNGS leaves it out,
                    // so the lung test requires the segmentation to drop it.
                    boolean speck = (x == 23 || x == 24) && (y == 19 || y == 20);
                    // The tube is tested first so that its value 50 wins over the lung's 200: it
                    // lies inside the left lung, since at x = 14, y = 10 the ellipse sum is 0.0039
                    // + 0.04, which is at most 1.
                    CHEST[x][y][z] = TUBE[x][y][z] ? 50 : LUNGS[x][y][z] || speck ? 200
                            : inEllipse(x, y, 19.5, 12, 18) ? 1000 : 0;
                    EVERYWHERE[x][y][z] = 1;
                    LEFT_HALF[x][y][z] = y < Y / 2 ? 1 : 0;
                }
            }
        }
    }

    /**
     * Every ellipse is centred at x = 14.5, the middle of 0..29, so it is symmetric over the rows.
     */
    static boolean inEllipse(int x, int y, double centerY, double radiusX, double radiusY) {
        return Math.pow((x - 14.5) / radiusX, 2) + Math.pow((y - centerY) / radiusY, 2) <= 1;
    }

    /**
     * Copies the nordanix.ctf resource that sits beside Morphy into a new temp folder, so that a
     * Morphy can be built from a folder rather than from the class path.
     */
    static Path ctfCopy() throws Exception {
        Path folder = Files.createTempDirectory("ctf");
        try (InputStream ctf = Morphy.class.getResourceAsStream("nordanix.ctf")) {
            Files.copy(ctf, folder.resolve("nordanix.ctf"));
        }
        return folder;
    }

    @BeforeClass
    public static void start() throws MWException {
        morphy = new Morphy();
    }

    @AfterClass
    public static void stop() {
        Morphy.disposeAllInstances();
    }

    @Test
    public void mainWritesTheBoundingBox() throws Exception {
        // Morphy.main writes boundingbox.mat to the working folder. The file is deleted before the
        // run so that an earlier run's file cannot make the test pass, and deleted afterwards so
        // that none is left behind.
        Path mat = Paths.get("boundingbox.mat");
        Files.deleteIfExists(mat);
        try {
            Morphy.main(new String[] {"200", "100", "100", "5", "12", "9"});
            // octave-cli reads the file back and prints each element followed by a space, which is
            // why the expected string ends in a space.
            Process octave = new ProcessBuilder("octave-cli", "-q", "--eval",
                    "load boundingbox.mat; printf('%g ', boundingbox)").start();
            String printed = new String(octave.getInputStream().readAllBytes());
            octave.waitFor();
            assertEquals("-95 -38 -41 200 100 100 ", printed);
        } finally {
            Files.deleteIfExists(mat);
        }
    }

    @Test
    public void lungSegmentationKeepsTheLungsInsideTheMask() throws MWException {
        // With the all-ones mask both lungs are found and the speck is not; with LEFT_HALF only
        // the left lung remains.
        Object[] both = morphy.Lung_Region_Segmentation(1, CHEST, EVERYWHERE, 256);
        assertTrue(Arrays.deepEquals(LUNGS, (boolean[][][]) both[0]));
        Object[] one = morphy.Lung_Region_Segmentation(1, CHEST, LEFT_HALF, 256);
        assertTrue(Arrays.deepEquals(LEFT, (boolean[][][]) one[0]));
    }

    @Test
    public void airwaySegmentationFindsTheTube() throws MWException {
        Object[] result = morphy.morphology_airway_segmentation(2, CHEST, LUNGS);
        assertTrue(Arrays.deepEquals(TUBE, (boolean[][][]) result[0]));
        // The second output is one row [firstRow lastRow firstCol lastCol]. Its last column
        // follows the mask: it is 33 here with both lungs and 16 with LEFT in the next test.
        assertArrayEquals(new double[][] {{8, 23, 8, 33}}, (double[][]) result[1]);
    }

    @Test
    public void archiveIsFoundInTheGivenFolderOnly() throws Exception {
        Morphy fromFolder = new Morphy(ctfCopy().toString());
        Object[] box = fromFolder.morphology_airway_segmentation(2, CHEST, LEFT);
        assertArrayEquals(new double[][] {{8, 23, 8, 16}}, (double[][]) box[1]);
        Path empty = Files.createTempDirectory("noctf");
        // A folder without nordanix.ctf fails in the constructor, and the message names the folder
        // it looked in.
        MWException missing = assertThrows(MWException.class, () -> new Morphy(empty.toString()));
        assertTrue(missing.getMessage().contains(empty.toString()));
    }

    @Test
    public void callsOutsideTheSignatureOrFailingInTheMCodeThrow() throws Exception {
        // Five inputs are more than the function accepts, and two outputs are more than it gives.
        // Both are refused before any M-code runs.
        assertThrows(MWException.class, () -> morphy.Lung_Region_Segmentation(1, CHEST, EVERYWHERE, 256, 1));
        assertThrows(MWException.class, () -> morphy.Lung_Region_Segmentation(2, CHEST, EVERYWHERE));
        // A two-element mask that does not match the volume makes the M-code itself fail, and its
        // error text reaches the MWException.
        MWException raised = assertThrows(MWException.class,
                () -> morphy.Lung_Region_Segmentation(1, CHEST, new double[] {1, 0}));
        assertTrue(raised.getMessage(), raised.getMessage().contains("nonconformant"));

        Morphy disposed = new Morphy(ctfCopy().toString());
        // disposeAllInstances also disposes the shared morphy, so it is created again at the end
        // for the tests that run after this one.
        Morphy.disposeAllInstances();
        assertThrows(MWException.class, () -> disposed.Lung_Region_Segmentation(1, CHEST, EVERYWHERE));
        morphy = new Morphy();
    }

    @Test
    public void remoteCallsGiveTheLocalResultAndCarryErrors() throws Exception {
        int port;
        // Port 0 asks the system for a free port, so the test does not depend on 1099 being
        // unused. The socket is closed before the registry takes the port.
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMIServerSocketFactory loopback = p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
        Registry registry = LocateRegistry.createRegistry(port, null, loopback);
        // A separate Morphy is served, so remote.dispose() below disposes it and leaves the shared
        // one usable.
        MorphyRemote served = PoolableProxy.forInstance(new Morphy(), MorphyRemote.class);
        try {
            registry.bind("Morphy", UnicastRemoteObject.exportObject(served, 0, null, loopback));
            MorphyRemote remote = (MorphyRemote) LocateRegistry.getRegistry("127.0.0.1", port).lookup("Morphy");
            assertTrue(Arrays.deepEquals(morphy.Lung_Region_Segmentation(1, CHEST, LEFT_HALF, 256),
                                         remote.Lung_Region_Segmentation(1, CHEST, LEFT_HALF, 256)));
            // The MWException thrown in the served Morphy reaches the client as a RemoteException
            // that carries the same message.
            RemoteException raised = assertThrows(RemoteException.class,
                    () -> remote.Lung_Region_Segmentation(1, CHEST, new double[] {1, 0}));
            assertTrue(raised.getMessage(), raised.getMessage().contains("nonconformant"));
            remote.dispose();
        } finally {
            // Unexporting with force in finally frees the port and the RMI threads even when an
            // assertion fails.
            UnicastRemoteObject.unexportObject(served, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
