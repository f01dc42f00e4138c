// Stand-in for the Xiaomi SDK's page host (a sign-in and billing service, not rebuilt): shows the
// page that its classKey extra names and hands it keys, results and configuration changes; its
// registration makes a new account.
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.xiaomi.gamecenter.sdk.protocol.ProtocolKeys;

import java.util.UUID;

import unnamed.AccountHelper;

public class MiActivity extends Activity {

	private static int registered;
	private BaseLayout page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Class<?> pageClass;
		try {
			pageClass = Class.forName("com.xiaomi.gamecenter.sdk.ui.actlayout." + getIntent().getStringExtra("classKey"));
		} catch (ClassNotFoundException e) {
			if ("registsubpage".equals(getIntent().getStringExtra("classKey"))) {
				// the SDK's registration: a new numbered account and its password, saved where
				// the login page reads them
				AccountHelper.getInstance().put(ProtocolKeys.ACCOUNT, "player" + (++registered));
				AccountHelper.getInstance().put("reg_password", UUID.randomUUID().toString().substring(0, 8));
				AccountHelper.getInstance().commit();
				setResult(RESULT_OK);
			} else {
				// a page of the SDK that is not here
				setResult(RESULT_CANCELED);
			}
			finish();
			return;
		}
		try {
			page = (BaseLayout) pageClass.getConstructor(Context.class, Intent.class).newInstance(this, getIntent());
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		setContentView(page.rootLayout);
	}

	public BaseLayout getPage() {
		return page;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return page != null && page.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		page.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		page.applyConfiguration(newConfig);
	}
}
