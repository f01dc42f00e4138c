// Stand-in for the Xiaomi SDK's page request (a sign-in and billing service, not rebuilt): the
// extras that a page reads and fills.
package com.xiaomi.gamecenter.sdk.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ActionTransfor$DataAction implements Parcelable {

	public Bundle extras;

	public ActionTransfor$DataAction(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeBundle(extras);
	}

	public static final Parcelable.Creator<ActionTransfor$DataAction> CREATOR = new Parcelable.Creator<ActionTransfor$DataAction>() {
		public ActionTransfor$DataAction createFromParcel(Parcel in) {
			return new ActionTransfor$DataAction(in.readBundle(ActionTransfor$DataAction.class.getClassLoader()));
		}

		public ActionTransfor$DataAction[] newArray(int size) {
			return new ActionTransfor$DataAction[size];
		}
	};
}
