package com.hg.android.cocos2dx.hgext;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DialogManager extends Activity
{
	private static DialogManager sharedInstance = null;

	public DialogManager()
	{
	}

	public static DialogManager sharedInstance()
	{
		if ( sharedInstance == null )
		{
			sharedInstance = new DialogManager();
		}

		return sharedInstance;
	}
	
	private static void showDialog(String title, String message, String textPositive, String textNegative, String textNeutral, String dialogClass) {
		Cocos2dxActivity cocos2dxActivity = Cocos2dxActivity.getInstance();
		cocos2dxActivity.runOnUiThread(new ShowDialogTask(title, message, textPositive, textNegative, textNeutral));
	}

	// native callbacks
	public native void jniOnDialogClicked( int index );
}
