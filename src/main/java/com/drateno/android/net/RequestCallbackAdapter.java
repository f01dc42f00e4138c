/*
 * Turns the loader's result callbacks into a single completion call on the request's own listener.
 * Success hands the request to RequestManager.parseResponse. Failure and error build an
 * unsuccessful response that carries an error code and the request's data parser. The three result
 * callbacks do nothing when the request has no listener.
 */
package com.drateno.android.net;

final class RequestCallbackAdapter
        implements RequestListener
{
    /**
     * The RequestManager this adapter was created for; none of the shown methods read it.
     */
    final RequestManager owner;

    RequestCallbackAdapter(RequestManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFailure(NetRequest request, Object error)
    {
        if (request.getListener() == null)
            return;
        // An error that is neither a response nor an Integer leaves the error code as the
        // constructor set it.
        Yodo1SDKResponse response = new Yodo1SDKResponse(request.getRequestCode(), false);
        response.setSuccess(false);
        // The error code is copied from a Yodo1SDKResponse; the Integer status sent by
        // SyncHttpLoader (connection failed or an error status) is 10104.
        if (error instanceof Yodo1SDKResponse)
            response.setErrorCode(((Yodo1SDKResponse)error).getErrorCode());
        else if (error instanceof Integer)
            response.setErrorCode(10104);
        response.setDataParse(request.getDataParser());
        request.getListener().onYodo1RequestComplete(response);
    }

    @Override
    public final void onSuccess(NetRequest request, Object result)
    {
        if (request.getListener() == null)
            return;
        request.getListener().onYodo1RequestComplete(RequestManager.parseResponse(request));
    }

    @Override
    public final void onError(NetRequest request)
    {
        if (request.getListener() == null)
            return;
        // onError receives no error object, so it always reports the fixed code 10103, which keeps
        // it apart from the 10104 given to Integer failures.
        Yodo1SDKResponse response = new Yodo1SDKResponse(request.getRequestCode(), false, 10103);
        response.setDataParse(request.getDataParser());
        request.getListener().onYodo1RequestComplete(response);
    }

    @Override
    public final void onProgress(NetRequest request, ProgressInfo progress)
    {
        request.getListener();
    }

    @Override
    public final void onStart(NetRequest request)
    {
        request.getListener();
    }
}
