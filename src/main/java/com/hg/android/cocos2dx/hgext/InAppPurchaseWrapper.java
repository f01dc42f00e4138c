package com.hg.android.cocos2dx.hgext;

import com.hg.android.cocos2dx.Application;

public class InAppPurchaseWrapper
{
	/** the one and only instance */
	private static InAppPurchaseWrapper		sharedInstance = null;

	private InAppPurchase purchaseObject;

	protected InAppPurchaseWrapper()
	{
		purchaseObject = new InAppPurchase(Application.getInstance());
		purchaseObject.onCreate();
	}

	public static InAppPurchaseWrapper sharedInstance()
	{
		if ( sharedInstance == null )
		{
			sharedInstance = new InAppPurchaseWrapper();
		}
		
		return sharedInstance;
	}

	public static void dispose()
	{
		if ( sharedInstance != null )
		{
			sharedInstance.purchaseObject.purge();
		}
		sharedInstance = null;
	}

	private void requestInAppPurchaseSupportedInternal()
	{
		purchaseObject.requestIsInappPurchaseSupported();
	}

	private void requestPurchaseInternal(final String purchaseId)
	{
		// purchase using the purchaseId and the InAppPurchase object;
		// no developer payload is passed
		purchaseObject.requestPurchase( purchaseId, null );
	}

	private void requestRestorePurchasesInternal()
	{
		// restore database returns purchases of other devices, so for
		// installations of this app on different devices,
		// one might receive the same productId twice!!!
		purchaseObject.restoreDatabase();
	}

	public static void setupJavaClient()
	{
		sharedInstance();
	}

	public static void disposeJavaClient()
	{
		dispose();
	}

	public static void requestInAppPurchaseSupported()
	{
		sharedInstance().purchaseObject.requestIsInappPurchaseSupported();
	}

	public static void requestPurchase(final String purchaseId)
	{
		sharedInstance().requestPurchaseInternal( purchaseId );
	}

	public static void requestRestorePurchases()
	{
		sharedInstance().purchaseObject.restoreDatabase();
	}

	public void onCompleteTransaction( final String productIdentifier )
	{
		jniOnCompleteTransaction( productIdentifier );
	}

	public void onFailedTransaction( final String productIdentifier )
	{
		// no actual error code is passed yet
		jniOnFailedTransaction( productIdentifier, 0 );
	}

	public void onRestoreTransaction( final String productIdentifier )
	{
		jniOnRestoreTransaction( productIdentifier );
	}

	public void onInAppPurchaseSupported(boolean isInAppPurchaseSupported)
	{
		jniOnInAppPurchaseSupported( isInAppPurchaseSupported );
	}

	private native void jniOnCompleteTransaction( final String productIdentifier );
	private native void jniOnFailedTransaction( final String productIdentifier, int errorCode );
	private native void jniOnRestoreTransaction( final String productIdentifier );
	private native void jniOnInAppPurchaseSupported( boolean isInAppPurchaseSupported );
}
