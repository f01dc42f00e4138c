package com.drateno.game.ui;

/**
 * Callback for checkAppUpdate; result is one of the RESULT_* constants below.
 */
public interface Yodo1AppUpdateListener {
    
    /** Constant: A newer version has been found. */
	public static final int RESULT_HAS_UPDATES  = 0; 
	/** Constant: No newer version has been found. */
	public static final int RESULT_NO_UPDATES  = 1; 
	/** Constant: Network is unavaliable*/
	public static final int RESULT_NETWORK_UNAVALABLE  = 2; 
	/** Constant: A newer version has been founded at client already and it is not allow to make skip. */
	public static final int RESULT_FORCEUPDATE  = 3;
	/** Constant: Update check has an error*/
	public static final int RESULT_ERROR  = 4;
	
	/**
	 * Called when the update check result is returned.
	 * @param result Update check result, the value locates the RESULT_* constants.
	 */
	abstract void onAppUpdateResult(int result);
}
