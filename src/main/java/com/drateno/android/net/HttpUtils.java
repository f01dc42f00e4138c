/*
 * Helpers for building request bodies. buildQuery joins a map into key=value pairs separated by
 * '&'. writeMultipart streams a multipart/form-data body: one part per parameter, then a single
 * file part. Both walk HashMap keys, so pairs and parts come out in the map's iteration order, not
 * in insertion order.
 */
package com.drateno.android.net;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;

public class HttpUtils {
	
	/**
	 * A null value still writes "name=" with nothing after it, so a="1" and b=null give "a=1&b="
	 * or "b=&a=1". An empty map gives a zero-length string.
	 */
	public static final String buildQuery(HashMap params) {
		
		StringBuffer buffer = new StringBuffer();
		Set<String> keys = params.keySet();
		for (String name : keys) {
			Object value = params.get(name);
			if (buffer.length() > 0) {
				buffer.append('&');
			}
			buffer.append(name);
			buffer.append('=');
			if (value != null)
				buffer.append(value.toString());
		}
		return buffer.toString();
	}
	
	private static final String	BOUNDARY	= "7cd4a6d158c";
	/**
	 * Each part opens with "--" plus the boundary. The body then closes with that same line
	 * followed by "--".
	 */
	private static final String	MP_BOUNDARY	= "--" + BOUNDARY;
	private static final String	END_MP_BOUNDARY = "--" + BOUNDARY + "--";
	
	/**
	 * Text is encoded with the platform default charset through getBytes(). The stream is neither
	 * flushed nor closed here, so the caller still owns it.
	 */
	public static final void writeMultipart(OutputStream out, HashMap params,
			byte[] content, String tag, String contentType)
			throws IOException {
		Set<String> keys = params.keySet();
		for (String name : keys) {
			StringBuilder sb = new StringBuilder(10);
			sb.setLength(0);
			sb.append(MP_BOUNDARY).append("\r\n");
			sb.append("content-disposition: form-data; name=\"").append(name)
					.append("\"\r\n\r\n");
			// StringBuilder.append(Object) writes a null value as the text "null".
			sb.append(params.get(name)).append("\r\n");
			out.write(sb.toString().getBytes());
		}
		
		// content.
		StringBuilder sb = new StringBuilder();
		sb.append(MP_BOUNDARY).append("\r\n");
		// The file part always uses tag as its field name and "f" as its filename.
		sb.append("Content-Disposition: form-data; name=\"" + tag + "\"; filename=\"").append("f\"\r\n");
		sb.append("Content-Type: ").append(contentType).append("\r\n\r\n");
		
		out.write(sb.toString().getBytes());
		out.write(content);
		// The CRLF before the closing boundary belongs to the delimiter, not to the content.
		out.write("\r\n".getBytes());

		// end of content data.
		out.write(END_MP_BOUNDARY.getBytes());
	}
}
