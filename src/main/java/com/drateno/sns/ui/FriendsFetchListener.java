/*
 * Handles one page of the mutual-friends request for the share screen and keeps fetching until the
 * last page. Each user in the page replaces any earlier entry with the same uid in the activity's
 * shared friendsList, and users with an empty screen name are left out. After the final page, the
 * activity is told loading is done and the list is cached under this sns id and the token's uid.
 */
package com.drateno.sns.ui;

import android.text.TextUtils;
import android.util.Log;

import com.drateno.android.net.Yodo1SDKResponse;
import com.drateno.sdk.Build;
import com.drateno.sdk.UIUtils;
import com.drateno.sdk.Yodo1RequestListener;
import com.drateno.sns.SnsAccessToken;
import com.drateno.sns.Yodo1SnsUser;
import com.drateno.sns.Yodo1SnsUsersPagination;

import java.util.ArrayList;
import java.util.Iterator;

final class FriendsFetchListener implements Yodo1RequestListener {

	FriendsFetchListener(Yodo1ShareActivity shareactivity, String snsId) {
		activity = shareactivity;
		this.snsId = snsId;
	}

	@Override
	public final void onYodo1RequestComplete(Yodo1SDKResponse response) {
		// The dialog is hidden first, so a failed response ends loading and changes nothing else.
		UIUtils.hideLoadingDialog();
		SnsAccessToken accessToken;
		if (response.isSuccess()) {
			Yodo1SnsUsersPagination pagination = (Yodo1SnsUsersPagination) response.getParseObj();
			if (pagination != null) {
				ArrayList arraylist = pagination.users;
				if (arraylist != null) {
					if (activity.friendsList == null)
						activity.friendsList = new ArrayList();
					Iterator iterator = arraylist.iterator();
					do {
						if (!iterator.hasNext())
							break;
						Yodo1SnsUser snsuser = (Yodo1SnsUser) iterator.next();
						Iterator iterator1 = activity.friendsList.iterator();
						do {
							if (!iterator1.hasNext())
								break;
							Yodo1SnsUser snsuser1 = (Yodo1SnsUser) iterator1
									.next();
							if (!snsuser1.uid.equals(snsuser.uid))
								continue;
							// Breaking right after the removal keeps the inner iterator from being
							// used on the changed list.
							activity.friendsList.remove(snsuser1);
							break;
						} while (true);
						if (!TextUtils.isEmpty(snsuser.screenName))
							activity.friendsList.add(snsuser);
					} while (true);
					// While loadingFriends is set, the friends layer is shown again after every
					// page.
					if (activity.loadingFriends)
						activity.showFriendsLayer();
				}
				if (activity.snsHelper == null) {
					System.out.println("mSNSHelper is null");
				} else {
					accessToken = activity.snsHelper
							.getAccessToken(snsId);
					if (pagination.hasMoreItems())
						try {
							// Requests the next page of up to 200 from the cursor, with a new
							// listener of this kind so the paging continues.
							activity.snsHelper
									.netGetMutualFriends(
											snsId,
											accessToken.getUid(),
											null,
											200,
											pagination.nextCursor,
											activity.createFriendsListener(snsId));
						} catch (Exception exception) {
							if (Build.isLogEnabled())
								Log.e("Yodo1ShareActivity", "", exception);
						}
					else {
						activity.onFriendsLoaded();
						activity.cacheFriends(snsId, accessToken.getUid(),
								activity.friendsList);
					}
				}
			}
		}
	}

	private final String snsId;
	final Yodo1ShareActivity activity;
}
