/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters, two per
 * byte.
 */
package com.selrorio.util;

import java.security.MessageDigest;

public class MD5 {
	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	public static String byteArrayToHexString(byte[] b){
	        StringBuffer resultSb = new StringBuffer();
	        for (int i = 0; i < b.length; i++){
	            resultSb.append(byteToHexString(b[i]));
	        }
	        return resultSb.toString();
	}
	 private static String byteToHexString(byte b) {
	        // Bytes are signed, so negatives are shifted into 0..255: -1 becomes 255, which gives
	        // d1=15 and d2=15, so "ff".
	        int n = b;
	        if (n < 0)
	            n = 256 + n;
	        int d1 = n / 16;
	        int d2 = n % 16;
	        return hexDigits[d1] + hexDigits[d2];
	 }
	 public static String MD5Encode(String origin) {
	        String resultString = null;
	        try {
	            resultString = new String(origin);
	            MessageDigest md = MessageDigest.getInstance("MD5");
	            // The input bytes come from the platform default charset.
	            resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
	        } catch (Exception ex) {
	        	ex.printStackTrace();
	        }
	        return resultString;
	    }
}
