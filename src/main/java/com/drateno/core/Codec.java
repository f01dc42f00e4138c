package com.drateno.core;

/**
 * Text form of bytes (hex), as Crypto writes its cipher text.
 */
public class Codec {
	public static String encode(byte[] bytes) {
		return Crypto.bytesToHex(bytes);
	}

	public static byte[] decode(String text) {
		return Crypto.hexToBytes(text);
	}
}
