package nordanix;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance wraps one MWMCR handle and calls three functions through it. Their signatures fix
 * the declared limits. demo_zlf_boundingbox takes up to 6 inputs and returns none.
 * Lung_Region_Segmentation takes up to 3 and returns at most 1. morphology_airway_segmentation
 * takes up to 4 and returns at most 2. Every live instance is recorded in sInstances. That set is
 * a plain HashSet, so all reads and writes of it happen while holding the Morphy.class lock.
 */
public class Morphy extends MWComponentInstance<Morphy> {
    /**
     * Keep track of all the component instances created by this class, so that
     * they can all be released by a call to Morphy.disposeAllInstances()
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * A class representing the MATLAB mcc-generated function demo_zlf_boundingbox.
     */
    private static final MWFunctionSignature sDemo_zlf_boundingboxSignature = new MWFunctionSignature(/* max outputs = */ 0,
                                                                                                      /* has varargout = */ false,
                                                                                                      /* function name = */ "demo_zlf_boundingbox",
                                                                                                      /* max inputs = */ 6,
                                                                                                      /* has varargin = */ false);
    /**
     * A class representing the MATLAB mcc-generated function Lung_Region_Segmentation.
     */
    private static final MWFunctionSignature sLung_Region_SegmentationSignature = new MWFunctionSignature(/* max outputs = */ 1,
                                                                                                      /* has varargout = */ false,
                                                                                                      /* function name = */ "Lung_Region_Segmentation",
                                                                                                      /* max inputs = */ 3,
                                                                                                      /* has varargin = */ false);
    /**
     * A class representing the MATLAB mcc-generated function morphology_airway_segmentation.
     */
    private static final MWFunctionSignature sMorphology_airway_segmentationSignature = new MWFunctionSignature(/* max outputs = */ 2,
                                                                                                      /* has varargout = */ false,
                                                                                                      /* function name = */ "morphology_airway_segmentation",
                                                                                                      /* max inputs = */ 4,
                                                                                                      /* has varargin = */ false);
    /**
     * Internal constructor to actually create instance.
     * @param mcr Handle to internal MCR on which all methods depend.
     */
    private Morphy(MWMCR mcr) throws MWException {
        // The superclass receives the handle first. If it throws, the object is never added to
        // sInstances, so a failed construction leaves no entry behind.
        super(mcr);
        // add this to the set of open instances
        synchronized (Morphy.class) {
            // Registration is the last step, so only fully built instances are tracked. This is
            // the same lock that dispose and disposeAllInstances take.
            sInstances.add(this);
        }
    }

    /**
     * Constructor for Morphy.
     *
     * @throws MWException An error occured during instantiation
     */
    public Morphy() throws MWException {
        // Uses the default options, which locate the archive through this class's class loader and
        // extract it to the cache. The factory is called once for every instance built.
        this(NordanixMCRFactory.newInstance());
    }

    /**
     * The same path serves as both the extraction location and the directory searched for the
     * archive, so extraction happens into the folder that holds it.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructor for Morphy.
     *
     * @param pathToCTF Path to folder contain ctf file.
     *
     * @throws MWException An error occured during instantiation
     */
    public Morphy(String pathToCTF) throws MWException {
        // Options built here always carry a directory source, so the factory uses them as given
        // rather than adding the class-loader source.
        this(NordanixMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Constructor for Morphy.
     *
     * @param options Options to use for configuring MCR Engine
     *
     * @throws MWException An error occured during instantiation
     */
    public Morphy(MWComponentOptions options) throws MWException {
        // If options has no CTF source, the factory adds the class-loader source on a new options
        // object and leaves the caller's options unchanged. A null options throws
        // NullPointerException in the factory.
        this(NordanixMCRFactory.newInstance(options));
    }

    /**
     * Send dispose event to MCR
     */
    @Override
    public void dispose() {
        // The finally block removes this instance from sInstances even when the superclass dispose
        // throws, so a failed release never leaves a stale entry.
        try {
            super.dispose();
        } finally {
            // Uses the same lock as registration, so removal cannot interleave with a constructor
            // or with disposeAllInstances running on another thread.
            synchronized (Morphy.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Run main with arguments
     */
    public static void main(String[] args) {
        // Runs demo_zlf_boundingbox with the command-line arguments as its inputs. It uses a
        // handle taken straight from the factory, so no Morphy object is created and nothing is
        // added to sInstances.
        try {
            MWMCR mcr = NordanixMCRFactory.newInstance();
            mcr.runMain( sDemo_zlf_boundingboxSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Free native resources associated with remote objects. For MATLAB-generated
     * Java classes, the native resources include a handle to the MCR instance
     * and a handle to the instance of the MATLAB class.
     */
    public static void disposeAllInstances()
    {
        synchronized(Morphy.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>demo_zlf_boundingbox</code> M-function with
     * 6 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      % clear_2 seg2 seg3 seg1 seg4 seg5 seg6 seg7
     *
     *      %
     *
     *      % 3200 3200 800
     *
     *      % 82 83 84
     *
     *      % boundingbox = myBoundingBox(xsize,ysize,zsize,5,12,9);
     *
     *      % boundingbox = double(boundingbox);
     *
     *      % save boundingbox boundingbox
     *
     *      % switch nargin1
     *
     *      % case 0
     *
     *      % clear
     * </pre>
     *
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs List containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this List. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void demo_zlf_boundingbox(List lhs, List rhs) throws MWException {
        // The lists go to invoke as given. Their raw types mean element types are not checked at
        // compile time. This function declares no outputs, so lhs is expected to be empty, and rhs
        // may hold up to 6 inputs.
        fMCR.invoke(lhs, rhs, sDemo_zlf_boundingboxSignature);
    }
    /**
     * Provides the standard interface for calling the <code>demo_zlf_boundingbox</code> M-function with
     * 6 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      % clear_2 seg2 seg3 seg1 seg4 seg5 seg6 seg7
     *
     *      %
     *
     *      % 3200 3200 800
     *
     *      % 82 83 84
     *
     *      % boundingbox = myBoundingBox(xsize,ysize,zsize,5,12,9);
     *
     *      % boundingbox = double(boundingbox);
     *
     *      % save boundingbox boundingbox
     *
     *      % switch nargin1
     *
     *      % case 0
     *
     *      % clear
     * </pre>
     *
     * @param lhs Array in which to return outputs. Number of outputs (nargout)
     * is determined by allocated size of this array. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this array. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void demo_zlf_boundingbox(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList gives fixed-size lists backed by the arrays. Any output invoke writes
        // lands directly in lhs, and the array length fixes nargout. A null array throws
        // NullPointerException before the call.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDemo_zlf_boundingboxSignature);
    }
    /**
     * Provides the standard interface for calling the <code>demo_zlf_boundingbox</code> M-function with
     * 6 input arguments.
     * native interface.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      %
     *
     *      % clear_2 seg2 seg3 seg1 seg4 seg5 seg6 seg7
     *
     *      %
     *
     *      % 3200 3200 800
     *
     *      % 82 83 84
     *
     *      % boundingbox = myBoundingBox(xsize,ysize,zsize,5,12,9);
     *
     *      % boundingbox = double(boundingbox);
     *
     *      % save boundingbox boundingbox
     *
     *      % switch nargin1
     *
     *      % case 0
     *
     *      % clear
     * </pre>
     *
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this array. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     * @return Array of outputs.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] demo_zlf_boundingbox(Object... rhs) throws MWException {
        // A zero-length lhs matches the zero declared outputs, so the returned array is always
        // empty. Java packs the varargs into rhs. Calling with no arguments gives an empty array,
        // and passing a single Object[] uses that array itself as rhs.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sDemo_zlf_boundingboxSignature),
                    sDemo_zlf_boundingboxSignature);
        return lhs;
    }


    /**
     * Provides the standard interface for calling the <code>Lung_Region_Segmentation</code> M-function with
     * 3 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *       %function [BW2] = Lung_Region_Segmentation(V1,V2, bins)
     *
     *       % This function clears the non-lung regions from the image
     *
     *       % V1 - input image
     *
     *       % V2 - mask for the left lung
     *
     *       %
     *
     *       % MASK - logical image with same dimensions as V1
     *
     *       %
     *
     *       % bins - number of bins
     *
     *       % h
     *
     *       % imshow(mat2gray(V1(:,:,124)))
     *
     *       % label=bwlabeln(MASK_image);
     *
     *       % label=bwareaopen(MASK_image,45);
     *
     *       % imhist(V1(:,:,124));
     *
     *       % number_of_bins = 256;
     *
     *       % number_of_objects = max(label(:));
     *
     *       % [xmin ymin zmin xlen ylen zlen] = calcboundingbox(label,i);
     *
     *       % thresh(i) = otsu(h, number_of_bins);
     *
     *       % parfor
     *
     *       % thresh1D(i) = otsu1D(MASK_image_3D, i, number_of_objects);
     *
     *       % %OBJ(label) = OTSU(vect, ORIGIN, number_of_objects, ran) ;
     *
     *       % MASK_image_3D(1 :xsize, 1 :ysize , ::i)= mat2gray(label ==
     *       % i);
     *
     *       % imshow(mat2gray(MASK_image_3D(:,:,124)))
     *
     *       % end
     *
     *       % %thresh1D = otsu1D(MASK_image_3D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image1 = (V1<thresh1D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image2 = (V1<thresh(i));
     *
     *       imshow(mat2gray(MASK_image(:,:,100)))
     *
     *       imshow(mat2gray(MASK_image1(:,:,131)+MASK_image2(:,:,131)))
     *
     *       % 2D Mask to 3D
     *
     *       % calculation of threshold using Otsu algorithm
     *
     *       % Eliminate NON-LUNG objects
     *
     *       % lung_mask = bwlabeln(lung_mask);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % repeat the thresolding and fetching of bounding boxes
     *
     *       % remove the non-lung pixels thresholded by global
     *
     *       % for i=1:size(Lung_bound)
     *
     *       % box =
     *       % round([Lung_bound(7)-2,Lung_bound(8)-2,Lung_bound(9)-2,Lung_bound(10)-2,Lung_bound(11)-2,Lung_bound(12)-2]);
     *
     *       % tic
     *
     *       % %get local threshold using operation
     *
     *       % %toc
     *
     *       % label = bwlabeln(lung_mask);
     *
     *       % y = round(centroids(i,2));
     *
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs List containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this List. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void Lung_Region_Segmentation(List lhs, List rhs) throws MWException {
        // Outputs come back through lhs itself. With at most 1 declared output, an lhs of size 1
        // receives that output and size 0 requests none.
        fMCR.invoke(lhs, rhs, sLung_Region_SegmentationSignature);
    }
    /**
     * Provides the standard interface for calling the <code>Lung_Region_Segmentation</code> M-function with
     * 3 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *       %function [BW2] = Lung_Region_Segmentation(V1,V2, bins)
     *
     *       % This function clears the non-lung regions from the image
     *
     *       % V1 - input image
     *
     *       % V2 - mask for the left lung
     *
     *       %
     *
     *       % MASK - logical image with same dimensions as V1
     *
     *       %
     *
     *       % bins - number of bins
     *
     *       % h
     *
     *       % imshow(mat2gray(V1(:,:,124)))
     *
     *       % label=bwlabeln(MASK_image);
     *
     *       % label=bwareaopen(MASK_image,45);
     *
     *       % imhist(V1(:,:,124));
     *
     *       % number_of_bins = 256;
     *
     *       % number_of_objects = max(label(:));
     *
     *       % [xmin ymin zmin xlen ylen zlen] = calcboundingbox(label,i);
     *
     *       % thresh(i) = otsu(h, number_of_bins);
     *
     *       % parfor
     *
     *       % thresh1D(i) = otsu1D(MASK_image_3D, i, number_of_objects);
     *
     *       % %OBJ(label) = OTSU(vect, ORIGIN, number_of_objects, ran) ;
     *
     *       % MASK_image_3D(1 :xsize, 1 :ysize , ::i)= mat2gray(label ==
     *       % i);
     *
     *       % imshow(mat2gray(MASK_image_3D(:,:,124)))
     *
     *       % end
     *
     *       % %thresh1D = otsu1D(MASK_image_3D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image1 = (V1<thresh1D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image2 = (V1<thresh(i));
     *
     *       imshow(mat2gray(MASK_image(:,:,100)))
     *
     *       imshow(mat2gray(MASK_image1(:,:,131)+MASK_image2(:,:,131)))
     *
     *       % 2D Mask to 3D
     *
     *       % calculation of threshold using Otsu algorithm
     *
     *       % Eliminate NON-LUNG objects
     *
     *       % lung_mask = bwlabeln(lung_mask);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % repeat the thresolding and fetching of bounding boxes
     *
     *       % remove the non-lung pixels thresholded by global
     *
     *       % for i=1:size(Lung_bound)
     *
     *       % box =
     *       % round([Lung_bound(7)-2,Lung_bound(8)-2,Lung_bound(9)-2,Lung_bound(10)-2,Lung_bound(11)-2,Lung_bound(12)-2]);
     *
     *       % tic
     *
     *       % %get local threshold using operation
     *
     *       % %toc
     *
     *       % label = bwlabeln(lung_mask);
     *
     *       % y = round(centroids(i,2));
     *
     * @param lhs Array in which to return outputs. Number of outputs (nargout)
     * is determined by allocated size of this array. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this array. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void Lung_Region_Segmentation(Object[] lhs, Object[] rhs) throws MWException {
        // Both arrays must be allocated before the call. A two-element lhs asks for more outputs
        // than the 1 declared.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sLung_Region_SegmentationSignature);
    }
    /**
     * Provides the standard interface for calling the <code>Lung_Region_Segmentation</code> M-function with
     * 3 input arguments.
     * native interface.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *       %function [BW2] = Lung_Region_Segmentation(V1,V2, bins)
     *
     *       % This function clears the non-lung regions from the image
     *
     *       % V1 - input image
     *
     *       % V2 - mask for the left lung
     *
     *       %
     *
     *       % MASK - logical image with same dimensions as V1
     *
     *       %
     *
     *       % bins - number of bins
     *
     *       % h
     *
     *       % imshow(mat2gray(V1(:,:,124)))
     *
     *       % label=bwlabeln(MASK_image);
     *
     *       % label=bwareaopen(MASK_image,45);
     *
     *       % imhist(V1(:,:,124));
     *
     *       % number_of_bins = 256;
     *
     *       % number_of_objects = max(label(:));
     *
     *       % [xmin ymin zmin xlen ylen zlen] = calcboundingbox(label,i);
     *
     *       % thresh(i) = otsu(h, number_of_bins);
     *
     *       % parfor
     *
     *       % thresh1D(i) = otsu1D(MASK_image_3D, i, number_of_objects);
     *
     *       % %OBJ(label) = OTSU(vect, ORIGIN, number_of_objects, ran) ;
     *
     *       % MASK_image_3D(1 :xsize, 1 :ysize , ::i)= mat2gray(label ==
     *       % i);
     *
     *       % imshow(mat2gray(MASK_image_3D(:,:,124)))
     *
     *       % end
     *
     *       % %thresh1D = otsu1D(MASK_image_3D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image1 = (V1<thresh1D);
     *
     *       % for i=1:number_of_objects
     *
     *       MASK_image2 = (V1<thresh(i));
     *
     *       imshow(mat2gray(MASK_image(:,:,100)))
     *
     *       imshow(mat2gray(MASK_image1(:,:,131)+MASK_image2(:,:,131)))
     *
     *       % 2D Mask to 3D
     *
     *       % calculation of threshold using Otsu algorithm
     *
     *       % Eliminate NON-LUNG objects
     *
     *       % lung_mask = bwlabeln(lung_mask);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % stats = glcm_2d(MASK_image_3D);
     *
     *       % repeat the thresolding and fetching of bounding boxes
     *
     *       % remove the non-lung pixels thresholded by global
     *
     *       % for i=1:size(Lung_bound)
     *
     *       % box =
     *       % round([Lung_bound(7)-2,Lung_bound(8)-2,Lung_bound(9)-2,Lung_bound(10)-2,Lung_bound(11)-2,Lung_bound(12)-2]);
     *
     *       % tic
     *
     *       % %get local threshold using operation
     *
     *       % %toc
     *
     *       % label = bwlabeln(lung_mask);
     *
     *       % y = round(centroids(i,2));
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M-function.
     *
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Lung_Region_Segmentation(int nargout, Object... rhs) throws MWException {
        // nargout sizes the output array. 0 gives an empty result and 1 gives one slot for invoke
        // to fill. A negative value throws NegativeArraySizeException before anything reaches the
        // runtime. For example, Lung_Region_Segmentation(1, v1, v2, bins) returns an array of
        // length 1.
        Object[] lhs = new Object[nargout];
        // Arrays.asList wraps lhs without copying, so what invoke stores in the list is what this
        // method returns.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sLung_Region_SegmentationSignature),
                    sLung_Region_SegmentationSignature);
        return lhs;
    }


    /**
     * Provides the standard interface for calling the <code>morphology_airway_segmentation</code> M-function with
     * 4 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *         %Loading data
     *
     *       % Loading data
     *
     *       %zlf_LOAD_DICOM_SLICE_BY_SLICE(BW,cvar_BW.lin_ui08,7,tr_size)
     *
     *       %num_chan = 11;
     *
     *       %figure, imshow(lun_c(:,:,tr_size/2,chan));
     *
     *       %zlf_mask_extract
     *
     *       %boundingbox = myBoundingBox(200,100,100,5,12,9);
     *
     *       %lun0 = lun0(:,:,65:85);
     *
     *       %lun9 = lun0;
     *
     *       %lun9 = lun9(:,:,65:85);
     *
     *       %lun0_r = [];
     *
     *       %lun9_r = [];
     *
     *       %lun0_r = resize_2D_image(lun0, 2);
     *
     *       %lun9_r = resize_2D_image(lun9, 2);
     *
     *       %maskvolume_r = resize_3D_image(maskvolume, 2);
     *
     *       %clear lun0 maskvolume lun9
     *
     *       %% Preprocess data
     *
     *       %fprintf('\nPreprocessing data ...')
     *
     *       %
     *
     *       %x_min = 0; x_max = 30;
     *
     *       %
     *
     *       %timeint = tr_size/num_time;
     *
     *       %pointsP = x_min:timeint:x_max;
     *
     *       %
     *
     *       %% Peform spline interpolation
     *
     *       %fprintf('\nSpline interpolation ...')
     *
     *       %y_out3 = spline(pointsP, y2, pointsI);
     *
     *       %
     *
     *       %% do patient classification
     *
     *       %check = bounding_box_test(double(maskvolume_r))
     *
     *       %
     *
     *       %% Find start and end of zoomed in regions
     *
     *       %rows = any(check, 2);
     *
     *       %cols = any(check, 1);
     *
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs List containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this List. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void morphology_airway_segmentation(List lhs, List rhs) throws MWException {
        // Up to 4 inputs and 2 outputs are declared. The list sizes set nargin and nargout, so a
        // 1-element lhs requests only the first output.
        fMCR.invoke(lhs, rhs, sMorphology_airway_segmentationSignature);
    }
    /**
     * Provides the standard interface for calling the <code>morphology_airway_segmentation</code> M-function with
     * 4 input arguments.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *         %Loading data
     *
     *       % Loading data
     *
     *       %zlf_LOAD_DICOM_SLICE_BY_SLICE(BW,cvar_BW.lin_ui08,7,tr_size)
     *
     *       %num_chan = 11;
     *
     *       %figure, imshow(lun_c(:,:,tr_size/2,chan));
     *
     *       %zlf_mask_extract
     *
     *       %boundingbox = myBoundingBox(200,100,100,5,12,9);
     *
     *       %lun0 = lun0(:,:,65:85);
     *
     *       %lun9 = lun0;
     *
     *       %lun9 = lun9(:,:,65:85);
     *
     *       %lun0_r = [];
     *
     *       %lun9_r = [];
     *
     *       %lun0_r = resize_2D_image(lun0, 2);
     *
     *       %lun9_r = resize_2D_image(lun9, 2);
     *
     *       %maskvolume_r = resize_3D_image(maskvolume, 2);
     *
     *       %clear lun0 maskvolume lun9
     *
     *       %% Preprocess data
     *
     *       %fprintf('\nPreprocessing data ...')
     *
     *       %
     *
     *       %x_min = 0; x_max = 30;
     *
     *       %
     *
     *       %timeint = tr_size/num_time;
     *
     *       %pointsP = x_min:timeint:x_max;
     *
     *       %
     *
     *       %% Peform spline interpolation
     *
     *       %fprintf('\nSpline interpolation ...')
     *
     *       %y_out3 = spline(pointsP, y2, pointsI);
     *
     *       %
     *
     *       %% do patient classification
     *
     *       %check = bounding_box_test(double(maskvolume_r))
     *
     *       %
     *
     *       %% Find start and end of zoomed in regions
     *
     *       %rows = any(check, 2);
     *
     *       %cols = any(check, 1);
     *
     * @param lhs Array in which to return outputs. Number of outputs (nargout)
     * is determined by allocated size of this array. Outputs are returned as subclasses
     * of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this array. Input arguments may be passed
     * as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>, or as arguments of any type
     * for which <code>com.mathworks.toolbox.javabuilder.MWArray</code> has a public constructor.
     *
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void morphology_airway_segmentation(Object[] lhs, Object[] rhs) throws MWException {
        // lhs must already be sized. A length of 2 receives both declared outputs in order.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sMorphology_airway_segmentationSignature);
    }
    /**
     * Provides the standard interface for calling the <code>morphology_airway_segmentation</code> M-function with
     * 4 input arguments.
     * native interface.
     * Input arguments to standard interface methods may be Java primitives or any
     * type which implements the <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     * Output arguments to standard interface methods are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the conversion to and from <code>com.mathworks.toolbox.javabuilder.MWArray</code> types,
     * See the JavaBuilder documentation.
     * <p>
     * M-documentation as provided by the author:
     * <pre>
     *         %Loading data
     *
     *       % Loading data
     *
     *       %zlf_LOAD_DICOM_SLICE_BY_SLICE(BW,cvar_BW.lin_ui08,7,tr_size)
     *
     *       %num_chan = 11;
     *
     *       %figure, imshow(lun_c(:,:,tr_size/2,chan));
     *
     *       %zlf_mask_extract
     *
     *       %boundingbox = myBoundingBox(200,100,100,5,12,9);
     *
     *       %lun0 = lun0(:,:,65:85);
     *
     *       %lun9 = lun0;
     *
     *       %lun9 = lun9(:,:,65:85);
     *
     *       %lun0_r = [];
     *
     *       %lun9_r = [];
     *
     *       %lun0_r = resize_2D_image(lun0, 2);
     *
     *       %lun9_r = resize_2D_image(lun9, 2);
     *
     *       %maskvolume_r = resize_3D_image(maskvolume, 2);
     *
     *       %clear lun0 maskvolume lun9
     *
     *       %% Preprocess data
     *
     *       %fprintf('\nPreprocessing data ...')
     *
     *       %
     *
     *       %x_min = 0; x_max = 30;
     *
     *       %
     *
     *       %timeint = tr_size/num_time;
     *
     *       %pointsP = x_min:timeint:x_max;
     *
     *       %
     *
     *       %% Peform spline interpolation
     *
     *       %fprintf('\nSpline interpolation ...')
     *
     *       %y_out3 = spline(pointsP, y2, pointsI);
     *
     *       %
     *
     *       %% do patient classification
     *
     *       %check = bounding_box_test(double(maskvolume_r))
     *
     *       %
     *
     *       %% Find start and end of zoomed in regions
     *
     *       %rows = any(check, 2);
     *
     *       %cols = any(check, 1);
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M-function.
     *
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] morphology_airway_segmentation(int nargout, Object... rhs) throws MWException {
        // Same pattern as Lung_Region_Segmentation, with up to 2 outputs. nargout 2 returns a
        // length-2 array holding both outputs and nargout 0 returns an empty one. A negative
        // nargout throws NegativeArraySizeException here.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sMorphology_airway_segmentationSignature),
                    sMorphology_airway_segmentationSignature);
        return lhs;
    }

}
