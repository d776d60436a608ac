package nordanix;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Holds only static state; the private constructor means it is never instantiated.
 */
public class NordanixMCRFactory {
	
	/**
	 * Shared default: extract the archive to the cache and locate it through this class's class
	 * loader.
	 */
	private static final MWComponentOptions sDefaultComponentOptions = 
	new MWComponentOptions( 
		MWCtfExtractLocation.EXTRACT_TO_CACHE,
		new MWCtfClassLoaderSource(NordanixMCRFactory.class)
	);
	
	private static final String sComponentId = "matlabmorphy_78066B51AA09C52D49611576BF90DF2A";
	
    /**
     * Component name, must be same as the component name specified during mcc component
     * generation.
     */
    private static final String sComponentName = "nordanix";
	
    // Constructor is private to prevent instantiation
	private NordanixMCRFactory()
	{
	}
	
	/**
	 * newInstance accepts a MWComponentOptions object, which allows some
	 * configuration of the deployed component.
	 * 
	 * @param componentOptions
	 * @throws MWException
	 */
	public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
		// A null componentOptions throws NullPointerException here. When no CTF source is set, the
		// default source goes onto a new options object, so the caller's object is never modified.
		if (null == componentOptions.getCtfSource()) {
			componentOptions = new MWComponentOptions(componentOptions);
			componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
		}
		return MWMCR.newInstance(componentOptions, NordanixMCRFactory.class, sComponentName, 
				sComponentId,
				new int[]{8,0,0});
	}
	
	
	/**
	 * newInstance creates an instance of the deployed component, initialized with
	 * the default configuration
	 * 
	 * @throws MWException
	 */
	public static MWMCR newInstance() throws MWException {
		return newInstance(sDefaultComponentOptions);
	}
}
