package com.baidu.mobads;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import com.baidu.mobads.util.AdLog;
import com.baidu.mobads.util.AdUtils;

/**
 * Fetches a URL off the main thread. The body goes to the success event, a timeout to the error
 * event, and any other failure to the exception event.
 */
final class UrlLoadThread extends Thread {
    final JsBridge2 owner;
    final String url;
    final int timeoutMs;
    final String successEvent;
    final String errorEvent;
    final String exceptionEvent;

    UrlLoadThread(JsBridge2 jsBridge2, String urlStr, int timeout, String successEvent,
            String errorEvent, String exceptionEvent) {
        this.owner = jsBridge2;
        this.url = urlStr;
        this.timeoutMs = timeout;
        this.successEvent = successEvent;
        this.errorEvent = errorEvent;
        this.exceptionEvent = exceptionEvent;
    }
    
    @Override
    public final void run() {
        BufferedReader br = null;
        StringBuilder docHtml;
        try {
            docHtml = new StringBuilder();
            HttpURLConnection conn;
            
            // half of the timeout for connecting, half for reading
            conn = AdUtils.openConnection(
                    owner.host.getContext(), url, timeoutMs / 2, timeoutMs / 2);
            // With timeoutMs 5001, each half is 2500 ms, because integer division drops 1 ms.
            conn.connect();
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without their line breaks, so the body sent on has no newlines.
                docHtml.append(line);
            }
            
            AdLog.log("nativeAjax", String.format("Header: %d/%d %d %s \t%s",
            			docHtml.length(), conn.getContentLength(), conn.getResponseCode(),
                    conn.getResponseMessage(), docHtml));
            // A response with no known length (-1) goes to the exception event even when a body
            // was read.
            if (conn.getContentLength() < 0) {
            	throw new Exception("ContentLength:" + conn.getContentLength());
            }
            owner.fireEvent(successEvent, docHtml.toString());
        } catch (ConnectTimeoutException cte) {
            owner.fireEvent(errorEvent, cte.getMessage());
            AdLog.log(cte);
        } catch (SocketTimeoutException ste) {
            // A read timeout sends the exception class name, while a connect timeout sends its
            // message.
            owner.fireEvent(errorEvent, ste.getClass().getName());
            AdLog.log(ste);
        } catch (Exception ex) {
            // HTTP error statuses make getInputStream throw and end up here. The message sent may
            // be null.
            owner.fireEvent(exceptionEvent, ex.getMessage());
            AdLog.log(ex);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    AdLog.log(e);
                }
            }
        }
    }
}
