// Stand-in for the Xiaomi SDK's page result kinds (a sign-in and billing service, not rebuilt).
package com.xiaomi.gamecenter.sdk.ui;

public enum ActionTransfor$ActionResult {
	ACTION_OK, ACTION_CANCEL
}
