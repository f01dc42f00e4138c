package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.HashSet;

/**
 * In app purchases
 */
public class InAppPurchase
{
	// Debug defines output of logs to capture
	private static final boolean DEBUG = false;
	private static final String DEBUG_TAG = "iap";

	Activity					mActivity;

	BillingService				mBillingService;
	Handler						mHandler;
	InAppPurchaseObserver		mObserver;
	boolean						mIapAllowed = true;
	public boolean				mBillingSupported = false;

	HashSet						mSuccessQueue = new HashSet();
	HashSet						mOwnedItems = new HashSet();

	public static final String FEATURE_INAPP_PURCHASE = "inapp.purchase";

	public InAppPurchase( Activity activity )
	{
		mActivity = activity;

		PackageManager packageManager = mActivity.getPackageManager();
		mIapAllowed = packageManager.checkPermission( "com.android.vending.BILLING",
			mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	public void onCreate()
	{
		mActivity.runOnUiThread( new CreatePastDatabaseTask( this ) );
	}

	void createPastDatabase()
	{
		mBillingService = new BillingService();
		mBillingService.setContext( mActivity.getApplicationContext() );
		mHandler = new Handler();
		mObserver = new InAppPurchaseObserver( this, mActivity, mHandler );
		ResponseHandler.register( mObserver );
	}

	public void triggerBuySuccess(String scheme, int returnCode, String info)
	{
		InAppPurchaseWrapper.sharedInstance().onCompleteTransaction(scheme);
	}
	
	public void triggerBuyFail(String scheme, String reason)
	{
		InAppPurchaseWrapper.sharedInstance().onFailedTransaction(scheme);
	}

	/**
	 * Registers the handler for billing responses.
	 */
	public void onConnect()
	{
		if ( mIapAllowed )
		{
			ResponseHandler.register(mObserver);
		}
	}

	/**
	 * Unregisters the handler for billing responses.
	 */
	public void onDisconnect()
	{
		if ( mIapAllowed )
		{
			ResponseHandler.unregister(mObserver);
		}
	}

	/**
	 * Unbinds the billing service and unregisters the handler.
	 */
	public void purge()
	{
		if ( mIapAllowed )
		{
			mBillingService.unbind();
			ResponseHandler.unregister( mObserver );
		}
	}

	public boolean isItemPurchased(String item)
	{
		return mOwnedItems.contains( item );
	}

	public boolean isItemQueued(String item)
	{
		if ( !mBillingSupported )
			return false;
		return mSuccessQueue.contains(  item );
	}

	public void requestIsInappPurchaseSupported()
	{
		mActivity.runOnUiThread( new BillingSupportCheckTask( this ) );
	}

	public boolean requestPurchase( String productId, String developerPayload )
	{
		// don't start buying an item whose transaction is still in progress
		if ( mSuccessQueue.contains( productId ) )
		{
			return false;
		}
		else
		{
			mSuccessQueue.add( productId );
			return mBillingService.requestPurchase( productId, developerPayload );
		}
	}

    /**
     * Restore any transactions that occurred to this user from other
     * devices.
     */
    void restoreDatabase()
    {
       mBillingService.restoreTransactions();
    }

}
