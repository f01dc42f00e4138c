package com.drateno.android.net;

/**
 * Progress of a request, as handed to RequestListener.onProgress.
 */
public interface ProgressInfo {
}
