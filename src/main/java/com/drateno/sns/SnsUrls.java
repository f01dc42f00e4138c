package com.drateno.sns;

import com.drateno.sdk.Build;

/**
 * The SNS calls of the HTTP API, on the same base URL as the other API calls.
 */
final class SnsUrls {
	static final String authorizeUrl = Build.API_SERVER_URL + "sns/authorize.json";
	static final String updateStatusUrl = Build.API_SERVER_URL + "statuses/update.json";
	static final String updateStatusWithPicUrl = Build.API_SERVER_URL + "statuses/upload.json";
	static final String updateStatusWithVideoUrl = Build.API_SERVER_URL + "statuses/upload_video.json";
	static final String userInfoUrl = Build.API_SERVER_URL + "users/show.json";
	static final String friendsUrl = Build.API_SERVER_URL + "friendships/friends.json";
	static final String friendsIdsUrl = Build.API_SERVER_URL + "friendships/friends/ids.json";
	static final String followersUrl = Build.API_SERVER_URL + "friendships/followers.json";
	static final String followersIdsUrl = Build.API_SERVER_URL + "friendships/followers/ids.json";
	static final String mutualFriendsUrl = Build.API_SERVER_URL + "friendships/mutual.json";
	static final String mutualFriendsIdsUrl = Build.API_SERVER_URL + "friendships/mutual/ids.json";
	static final String mutualFriendsByAppUrl = Build.API_SERVER_URL + "friendships/mutual/app.json";
	static final String createFriendshipsUrl = Build.API_SERVER_URL + "friendships/create.json";
	static final String followYodo1AccountsUrl = Build.API_SERVER_URL + "friendships/follow_publisher.json";
	static final String showFriendshipsUrl = Build.API_SERVER_URL + "friendships/show.json";
	static final String userStatusesUrl = Build.API_SERVER_URL + "statuses/user_timeline.json";
}
