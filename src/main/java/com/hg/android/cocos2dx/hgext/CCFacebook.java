package com.hg.android.cocos2dx.hgext;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.hg.android.cocos2dx.Application;

import org.json.JSONException;
import org.json.JSONObject;

public class CCFacebook {

	/**
	 * Types of the requests that are reported back to the C++ client.
	 */
	public enum FacebookRequestType
	{
		FACEBOOK_REQUEST_AUTHORIZE,
		FACEBOOK_REQUEST_LOGOUT,
		FACEBOOK_REQUEST_TYPE_SELF,
		FACEBOOK_REQUEST_TYPE_FRIEND_LIST,
		FACEBOOK_REQUEST_TYPE_FRIEND_INVITE,
		FACEBOOK_REQUEST_TYPE_APP_FRIENDS,
		FACEBOOK_REQUEST_TYPE_POST_SCORE,
		FACEBOOK_REQUEST_TYPE_GET_SCORE,
		FACEBOOK_REQUEST_TYPE_POST_ACTION,
		FACEBOOK_REQUEST_TYPE_GET_ACTION,
		FACEBOOK_REQUEST_TYPE_POST_APPREQUEST,
		FACEBOOK_REQUEST_TYPE_GET_APPREQUEST,
		FACEBOOK_REQUEST_TYPE_DELETE_APPREQUEST,
		FACEBOOK_REQUEST_TYPE_UPLOAD_PHOTO,
		FACEBOOK_REQUEST_TYPE_RAW_GRAPH,
		FACEBOOK_REQUEST_TYPE_RAW_FQL,
		FACEBOOK_REQUEST_TYPE_RAW_FQL_BATCH;
	}

	// request error codes
	static final int FACEBOOK_ERROR_INTERNAL = -1;
	static final int FACEBOOK_ERROR_CANCELED = -2;

	// The Facebook API
	public static Facebook mFacebook;
	static AsyncFacebookRunner mAsyncRunner;
	static String userId = null;
	static String applicationAccessToken = null;
	private static String mApplicationSecret = "";

	// we use a request counter to generate ids for async requests
	private static int requestCounter = 0;
	
	/**
	 * Resets the Facebook objects.
	 * @return always true
	 */
	public static boolean init() {
		mFacebook = null;
		mAsyncRunner = null;
		
		return true;
	}

	/**
	 * Creates the facebook wrapper object for the given appId and restores
	 * a previously stored access token.
	 * @param appId the application id given by facebook
	 * @param secret the application secret
	 */
	public static void registerAppId(String appId, String secret) {
		mFacebook = new Facebook(appId);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		mApplicationSecret = secret;
		// restore old token
		SharedPreferences sharedPreferences = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
		String token = sharedPreferences.getString("access_token", null);
		long expires = sharedPreferences.getLong("access_expires", 0);
		if( token != null )
			mFacebook.setAccessToken(token);
		if( expires != 0 )
			mFacebook.setAccessExpires(expires);
	}

	public static boolean isSessionValid()
	{
		return mFacebook.isSessionValid();
	}
	
	 /**
	  * Starts the authorization process for the given facebook application.
	 * @param forceLogin
	 *        forwarded to the authorization task
	 * @param permissions_
	 *        a comma separated list of permissions that the user must accept
	 */
	public static void requestAuthorize(boolean forceLogin, String permissions_)
	{
		FacebookDialogListener listener = new FacebookDialogListener( FacebookRequestType.FACEBOOK_REQUEST_AUTHORIZE, 0 );
		String[] permissions = null;
		
		if ( permissions_ == null )
		{
			permissions = new String[0];
		}
		else
		{
			// separate the permissions list
			permissions = permissions_.split(",");
			
			// trim the permissions
			int count = permissions.length;
			while ( --count >= 0)
			{
				permissions[count] = permissions[count].trim();
			}
		}
		
		// if the session is not valid, initiate the login procedure, otherwise complete right away
		if ( !mFacebook.isSessionValid() )
		{
			Application.getInstance().runOnUiThread( new FacebookAuthorizeTask( forceLogin, permissions, listener ) );
		}
		else
		{
			listener.onComplete(new Bundle());
		}
	}
	
	 /**
	  * Logs the user out of his facebook account
	  */
	public static int requestLogout()
	{
		// create request id, the logout async request, our java listener and
		// response handler
		int requestKey = ++requestCounter;
		mAsyncRunner.logout(Application.getInstance(), new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_LOGOUT, requestKey ) );
    	userId = null;
		applicationAccessToken = null;
	   	
		// we override the old token with an empty one
    	SharedPreferences sharedPreferences = Application.getInstance().getPreferences(Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPreferences.edit();
    	editor.putString("access_token", null);
    	editor.putLong("access_expires", 0);
    	editor.commit();
    	mFacebook.setAccessToken(null);
    	mFacebook.setAccessExpires(0);

    	// and return the request id
		return requestKey;
	}

	/**
	 * Requests the profile of the logged in user.
	 * 
	 * @param fields the fields to request, a default list if empty
	 * @return the async requestId
	 */
	public static int requestMe(String fields)
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		Bundle params = new Bundle();
		if ( fields == null || fields.length() == 0 )
		{
			params.putString("fields", "id, name, first_name, last_name, gender, locale, username, timezone, updated_time, birthday, picture");
		}
		else
		{
			params.putString("fields", fields );
		}
		mAsyncRunner.request("me", params, new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_SELF, requestKey ) );

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Requests the list of friends of the currently logged in facebook user.
	 * @return the async requestId
	 */
	public static int requestFriends() {
		// create request id, the async request, our java listener and response handler
		int requestKey = ++requestCounter;
		Bundle params = new Bundle();
		params.putString("method", "fql.query");
		params.putString("query", "SELECT uid, name, pic_square FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())");
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_FRIEND_LIST, requestKey ), null);

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Opens a dialog window and lets the user send an invitation to
	 * another facebook user.
	 * 
	 * @param message
	 *        message to display in the dialog
	 * @param recipient
	 *        the user to invite
	 * @return request id that identifies this request
	 */
	public static int requestFriendInvite(String message, String recipient)
	{
		// create request id, the async request, our java listener and response handler
		final int requestKey = ++requestCounter;
		Application.getInstance().runOnUiThread(new FacebookInviteTask(message, recipient, requestKey));
		return requestKey;
	}
	
	/**
	 * Requests the friends of the logged in user who use this application.
	 * @return the async requestId
	 */
	public static int requestAppFriends()
	{
		// create request id, the async request, our java listener and response handler
		int requestKey = ++requestCounter;
		Bundle params = new Bundle();
		params.putString("method", "fql.query");
		params.putString("query", "SELECT uid, name, pic_square FROM user WHERE is_app_user AND uid IN (SELECT uid2 FROM friend WHERE uid1 = me())");
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_APP_FRIENDS, requestKey ), null);

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Initiates an asynchronous query for the app requests of the logged in user.
	 * Requests all incoming requests and delivers them over to the C++ client.
	 * @return the async requestId
	 */
	public static int requestGetAppRequests()
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		Bundle params = new Bundle();
		
		final StringBuilder b = new StringBuilder();
		b.append("SELECT recipient_uid, request_id, app_id, message, data FROM apprequest WHERE recipient_uid = me() AND app_id = ");
		b.append(mFacebook.getAppId());
		
		// specify the fql to use
		params.putString("method", "fql.query");
		params.putString("query", b.toString() );
		 
		// perform request
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_APPREQUEST, requestKey ), null);
		
		// and return the request id
		return requestKey;
	}

	/**
	 * Creates the one-time request id and calls the api to create the app request
	 * 
	 * @param facebookFriendId
	 * @param message
	 * @param keys 
	 * @param values 
	 * @return the async requestId
	 */
	public static int requestPostAppRequest(String facebookFriendId, String message, String[] keys, String[] values)
	{
		// create request id, the async request, our java listener and response
		// handler
		final int requestKey = ++requestCounter;
		final Runnable task = new PostAppRequestTask( requestKey, keys, values, message, facebookFriendId );

		// if we have no application access token, then request it in
		// a worker thread
		if ( applicationAccessToken == null )
		{
			new Thread(task).start();
		}
		else
		{
			// otherwise the token is already known
			task.run();
		}
		
		// and return the request id
		return requestKey;
	}
	
	/**
	 * Reads the data from the request and then deletes the request from the
	 * facebook server, finally communicating the results to the C++ client
	 * @param requestId the request id to delete
	 * @return the async requestId
	 */
	public static int requestDeleteAppRequest( String requestId )
	{
		// create request id, the async request, our java listener and response
		// handler
		final int requestKey = ++requestCounter;
		final Runnable task = new DeleteAppRequestTask( requestId, requestKey );

		// if we have no user id and the request id does not contain it,
		// run the task in a worker thread
		if ( userId == null && !requestId.contains( "_" ) )
		{
			new Thread(task).start();
		}
		else
		{
			// otherwise run the task directly
			task.run();
		}
		
		// and return the request id
		return requestKey;
	}
	
	/**
	 * Uploads the photo-image to the users photo album.
	 * @param photoData
	 * @return request id that identifies the request
	 */
	public static int requestUploadPhoto(byte[] photoData) {
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		Bundle params = new Bundle();
		params.putString("method", "photos.upload");
		params.putByteArray("picture", photoData);
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_TYPE_UPLOAD_PHOTO, requestKey), null);
		
		// and return the request id
		return requestKey;
	}
	
	/**
	 * Executes a graph request with a raw path.
	 * @param path
	 * @return the async requestId
	 */
	public static int requestRawGraph( String path )
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		mAsyncRunner.request(path, new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_GRAPH, requestKey ));

		// and return the request id
		return requestKey;
	}
	
	public static int requestRawFQL( String query )
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		final Bundle params = new Bundle();
		params.putString("method", "fql.query");
		params.putString("query", query);
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_FQL, requestKey ), null);

		// and return the request id
		return requestKey;
	}
	
	public static int requestRawFQLBatch( String[] queries )
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		final Bundle params = new Bundle();
		final JSONObject queriesObject = new JSONObject();

		try
		{
			for ( int i = 0; i < queries.length; ++i )
			{
				queriesObject.put( "query" + (i + 1), queries[i] );
			}
		}
		catch( JSONException ex )
		{
			return -1;
		}

		params.putString("method", "fql.multiquery");
		params.putString("queries", queriesObject.toString() );
		mAsyncRunner.request(null, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_RAW_FQL_BATCH, requestKey ), null);

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Populates the score object and performs the postScore request over the
	 * facebook API on behalf of the user
	 * @param score
	 *        the score to post
	 * @return the async requestId
	 */
	public static int requestPostScore(int score)
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		final PostScoreTask task = new PostScoreTask(requestKey, score);
		
		// if we have both userId and applicationAccessToken, we can run the task directly
		if (applicationAccessToken != null && userId != null)
		{
			task.run();
		}
		else
		{
			new Thread(task).start();
		}

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Performs a scores graph request
	 * @return the async requestId
	 */
	public static int requestGetScore()
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		
		Bundle params = new Bundle();
		params.putString("fields", "user, score");
		mAsyncRunner.request(mFacebook.getAppId() + "/scores", params, new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_SCORE, requestKey ) );

		// and return the request id
		return requestKey;
	}
	
	public static int requestPostAction( String type, String action, String[] keys, String[] values ) {
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;

		final Bundle params = new Bundle();

		int count = keys.length;
		for ( int i = 0; i < count; ++i )
		{
			params.putString( keys[i], values[i] );
		}
		
		mAsyncRunner.request("me/" + type + ":" + action, params, "POST", new FacebookRequestListener( FacebookRequestType.FACEBOOK_REQUEST_TYPE_POST_ACTION, requestKey ), null);
		
		// and return the request id
		return requestKey;
	}

	public static int requestGetAction( String user, String type, String action )
	{
		// create request id, the async request, our java listener and response
		// handler
		int requestKey = ++requestCounter;
		
		if ( user == null || user.length() == 0 )
		{
			user = "me";
		}

		mAsyncRunner.request(user + "/" + type + ":" + action, new Bundle(), "GET", new FacebookRequestListener(FacebookRequestType.FACEBOOK_REQUEST_TYPE_GET_ACTION, requestKey ), null);

		// and return the request id
		return requestKey;
	}
	
	/**
	 * Sends a synchronous request for our applications access_token. Based on the
	 * facebook application id and key. <b>Since the access_token is user
	 * independent, we store the result in memory for further requests!</b> <b>
	 * This method blocks the calling thread!!!</b>
	 */
	static void requestApplicationAccessToken()
	{
		// if there is no application token defined, we have to retrieve it from facebook
		if ( applicationAccessToken == null )
		{
			Bundle b = new Bundle();
			b.putString("client_id", mFacebook.getAppId());
			b.putString("client_secret", mApplicationSecret);
			b.putString("grant_type", "client_credentials");
		
			// perform our request
			try
			{
				applicationAccessToken = mFacebook.request("oauth/access_token", b, "POST");
				applicationAccessToken = applicationAccessToken.replace("access_token=", "");
			}
			catch (Exception e)
			{
				applicationAccessToken = null;
			}
		}
	}
	
	/**
	 * Sends a synchronous request for the id of the logged in user and stores it.
	 * <b>This method blocks the calling thread!</b>
	 */
	static void requestUserId()
	{
		// if there is no userId defined, we have to retrieve it from facebook
		if ( userId == null )
		{
			Bundle params = new Bundle();
			params.putString("fields", "id");
			
			// perform our request
			try
			{
				final String response = mFacebook.request("me", params);
				final JSONObject json = new JSONObject( response );
				userId = json.getString("id");
			}
			catch (Exception ex)
			{
				userId = null;
			}
		}
	}

	/**
	 * Redirect the result to the UI thread.
	 * @param requestType The type of the request that has succeeded
	 * @param requestId the id the request was identified with
	 * @param data the data JSONobject as a string
	 */
	public static void onRequestSuccess(final int requestType, final int requestId, final String data) {
		Application.getInstance().runOnUiThread(new RequestSuccessTask(requestType, requestId, data));
	}
	
	/**
	 * Passes the failure directly to the C++ client.
	 * @param requestType The type of the request that has failed
	 * @param requestId the id the request was identified with
	 * @param errorCode
	 * @param message error message
	 */
	public static void onRequestFailed(final int requestType, final int requestId, final int errorCode, final String message) {
		jniOnRequestFailed(requestType, requestId, errorCode, message);
	}

	/**
	 * Communicate the result of the successfull request back to the C++ client.
	 * @param requestType
	 * @param requestId
	 * @param data the JSONObject that was passed back by the facebook callback
	 */
	public native static void jniOnRequestSuccess(int requestType, int requestId, String data);
	
	/**
	 * Communicate the result of the failed request back to the C++ client.
	 * @param requestType
	 * @param requestId
	 * @param errorCode
	 * @param message
	 */
	public native static void jniOnRequestFailed(int requestType, int requestId, int errorCode, String message);
}
