package nordanix;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote counterpart of Morphy, extending the JavaBuilder Poolable interface. Every method
 * declares the checked RemoteException, so callers must handle failures of the remote call itself
 * as well as errors raised by the function. The three function methods mirror the varargs
 * overloads of Morphy, with the same input limits and nargout rules. demo_zlf_boundingbox takes no
 * nargout because it declares no outputs. Unlike Morphy.dispose, dispose here can throw, so a
 * caller releasing several objects must handle each failure to reach the rest.
 */
public interface MorphyRemote extends Poolable {
    /**
     * Send a disconnect event to the remote object and close the connection
     */
    void dispose() throws RemoteException;

    /**
     * Provides the remote interface for calling the
     * <code>demo_zlf_boundingbox</code> M-function with 6 input 
     * arguments.
     * 
     * Input arguments may be Java primitives or any type which implements the
     * <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     *
     * Output arguments are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the rules of conversion to and from
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>
     * types, See the JavaBuilder documentation.
     * <p>
     * Documentation as provided by the author:
     *               function demo_zlf_boundingbox(xsize,ysize,zsize,centerx,centery,centerz)
     *               zlf_mask_extract
     *               xsize = 200; ysize = 100; zsize = 100;
     *               centerx=5; centery=12; centerz=9;
     *
     * @return Array of outputs.
     *
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] demo_zlf_boundingbox(Object... rhs) throws RemoteException;

    /**
     * Provides the remote interface for calling the
     * <code>Lung_Region_Segmentation</code> M-function with 3 input 
     * arguments.
     * 
     * Input arguments may be Java primitives or any type which implements the
     * <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     *
     * Output arguments are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the rules of conversion to and from
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>
     * types, See the JavaBuilder documentation.
     * <p>
     * Documentation as provided by the author:
     *               function [BW2] = Lung_Region_Segmentation(V1,V2, bins)
     *              This function clears the non-lung regions from the image
     *               V1 - input image
     *               V2 - mask for the left lung
     *              MASK - logical image with same dimensions as V1
     *
     *              bins - number of bins
     *               h 
     *
     *               imshow(mat2gray(V1(:,:,124)))
     *                 label=bwlabeln(MASK_image);
     *                label=bwareaopen(MASK_image,45);
     *
     *
     * @param nargout The number of outputs to return.
     * @param rhs Array of inputs.
     *
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     *
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] Lung_Region_Segmentation(int nargout, Object... rhs) throws RemoteException;

    /**
     * Provides the remote interface for calling the
     * <code>morphology_airway_segmentation</code> M-function with 4 input 
     * arguments.
     * 
     * Input arguments may be Java primitives or any type which implements the
     * <code>com.mathworks.toolbox.javabuilder.MWArrayable</code> interface.
     *
     * Output arguments are subclasses of
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     * For information on the rules of conversion to and from
     * <code>com.mathworks.toolbox.javabuilder.MWArray</code>
     * types, See the JavaBuilder documentation.
     * <p>
     * Documentation as provided by the author:
     *              Loading data
     *              Loading data
     *               zlf_LOAD_DICOM_SLICE_BY_SLICE(BW,cvar_BW.lin_ui08,7,tr_size)
     *               num_chan = 11;
     *              figure, imshow(lun_c(:,:,tr_size/2,chan));
     *              zlf_mask_extract
     *              boundingbox = myBoundingBox(200,100,100,5,12,9);
     *               lun0 = lun0(:,:,65:85);
     *               lun9 = lun0; 
     *               lun9 = lun9(:,:,65:85);
     *  
     *               lun0_r = []; lun9_r = []; 
     *               lun0_r = resize_2D_image(lun0, 2);
     *
     * @param nargout The number of outputs to return.
     * @param rhs Array of inputs.
     *
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned as subclasses of <code>com.mathworks.toolbox.javabuilder.MWArray</code>.
     *
     * @throws RemoteException An error has occurred during the function call.
     */
    Object[] morphology_airway_segmentation(int nargout, Object... rhs) throws RemoteException;
}
