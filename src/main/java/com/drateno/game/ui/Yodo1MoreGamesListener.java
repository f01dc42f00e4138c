package com.drateno.game.ui;

public interface Yodo1MoreGamesListener {
    
    /** 
     * Constant: The request is OK. 
     */
	public static final int RESULT_OK = 0;
	/** 
	 * Constant: There is no data from server. 
	 */
	public static final int RESULT_HAS_NO_DATA  = 1;
	/** Constant: Network is unvalable. */
	public static final int RESULT_NETWORK_UNAVALABLE  = 3;
	/**
	 * Constant: Error occurs when request more games.
	 */
	public static final int RESULT_ERROR  = 4;
	
	/**
	 * Called when a request is completed with a result.
	 * @param result
	 *          Request result, the value locates in RESULT_* constants.
	 */
	abstract void onMoreGamesResult(int result);
}
