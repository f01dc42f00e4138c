/*
 * Handles an auth request by opening Yodo1AuthActivity on the given URL, with a platform title
 * from SnsTitleUtils. The listener is stored statically on the activity before it starts, so it is
 * in place when the back button reports a cancel.
 */
package com.drateno.sns.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drateno.sdk.Yodo1SDK;
import com.drateno.sns.Yodo1SnsAuthListener;
import com.drateno.sns.Yodo1SnsAuthProcessListener;

public class SnsAuthManage implements Yodo1SnsAuthProcessListener {

	@Override
	public void processYodo1SnsAuth(Activity activity, String snsType,
			String name, String url, Yodo1SnsAuthListener authListener) {
		String title = SnsTitleUtils.getSnsTitle(activity, snsType, name);
		
		Context context = Yodo1SDK.getInstance().getContext();
		Intent i = new Intent(context, Yodo1AuthActivity.class);
		i.putExtra(Yodo1AuthActivity.EXTRA_URL, url);
		i.putExtra(Yodo1AuthActivity.EXTRA_TITLE, title);
		Yodo1AuthActivity.setAuthListener(authListener);
		context.startActivity(i);
	}

}
