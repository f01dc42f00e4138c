package com.drateno.android.net;

/**
 * Turns loader callbacks into Yodo1SDKResponse objects for the request's own listener; requests
 * with no listener are skipped.
 */
final class RequestCallbackAdapter
        implements RequestListener
{
    final RequestManager owner;

    RequestCallbackAdapter(RequestManager requestmanager)
    {
        owner = requestmanager;
    }

    @Override
    public final void onFailure(NetRequest netrequest, Object obj)
    {
        if (netrequest.getListener() == null)
            return;
        Yodo1SDKResponse yodo1sdkresponse = new Yodo1SDKResponse(netrequest.getRequestCode(), false);
        yodo1sdkresponse.setSuccess(false);
        // The error code is copied from a Yodo1SDKResponse; the Integer status sent by
        // SyncHttpLoader (connection failed or an error status) is 10104.
        if (obj instanceof Yodo1SDKResponse)
            yodo1sdkresponse.setErrorCode(((Yodo1SDKResponse)obj).getErrorCode());
        else if (obj instanceof Integer)
            yodo1sdkresponse.setErrorCode(10104);
        yodo1sdkresponse.setDataParse(netrequest.getDataParser());
        netrequest.getListener().onYodo1RequestComplete(yodo1sdkresponse);
    }

    @Override
    public final void onSuccess(NetRequest netrequest, Object obj)
    {
        if (netrequest.getListener() == null)
            return;
        // Parsing runs only when a listener is present.
        netrequest.getListener().onYodo1RequestComplete(RequestManager.parseResponse(netrequest));
    }

    @Override
    public final void onError(NetRequest netrequest)
    {
        if (netrequest.getListener() == null)
            return;
        // Every loader error is reported with the fixed code 10103.
        Yodo1SDKResponse yodo1sdkresponse = new Yodo1SDKResponse(netrequest.getRequestCode(), false, 10103);
        yodo1sdkresponse.setDataParse(netrequest.getDataParser());
        netrequest.getListener().onYodo1RequestComplete(yodo1sdkresponse);
    }

    @Override
    public final void onProgress(NetRequest netrequest, ProgressInfo progress)
    {
        // The result is discarded, so no progress reaches the listener.
        netrequest.getListener();
    }

    @Override
    public final void onStart(NetRequest netrequest)
    {
        netrequest.getListener();
    }
}
