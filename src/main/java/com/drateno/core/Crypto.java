/*
 * Turns a text secret and a string into an uppercase hex string with AES, and back again. encrypt
 * and decrypt each hash the secret into a 16-byte key with generateKey, pass the bytes through a
 * Cipher, and convert between bytes and hex with bytesToHex and hexToBytes. A string from encrypt
 * can only be read back by decrypt given the same secret.
 */
package com.drateno.core;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
	public static String encrypt(String key, String content) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] ekey = key.getBytes();
		byte[] econtent = content.getBytes("utf-8");

		return bytesToHex(aesEncrypt(generateKey(ekey), econtent));
	}

	public static String decrypt(String key, String hexstring) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] ekey = key.getBytes("utf-8");
		byte[] eresult = aesDecrypt(generateKey(ekey), hexToBytes(hexstring));
		return new String(eresult);
	}

	// Derives a 128-bit AES key from the SHA-256 of the given bytes (a seeded SHA1PRNG gives a
	// random key under Conscrypt, so nothing encrypted could be decrypted again)
	private static byte[] generateKey(byte[] key) throws NoSuchAlgorithmException {
		// The same input bytes always give the same key, which is what lets decrypt undo encrypt;
		// any length of secret yields a valid key.
		return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key), 16);
	}

	public static byte[] aesEncrypt(byte[] key, byte[] secure) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeyspec = new SecretKeySpec(key, "AES");
		// Cipher.getInstance with only "AES" leaves mode and padding to the provider's default, so
		// encryption and decryption must run under the same provider.
		Cipher c = Cipher.getInstance("AES");
		c.init(Cipher.ENCRYPT_MODE, skeyspec);
		return c.doFinal(secure);
	}

	public static byte[] aesDecrypt(byte[] key, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeyspec = new SecretKeySpec(key, "AES");
		Cipher c = Cipher.getInstance("AES");
		c.init(Cipher.DECRYPT_MODE, skeyspec);
		return c.doFinal(encrypted);
	}

	public static byte[] hexToBytes(String hexstring) {
		// Each output byte takes two hex digits, and an odd-length string drops its last digit,
		// e.g. "0AF" gives the single byte 0x0A; "FF" parses to 255 and byteValue turns it into
		// -1, while a non-hex pair throws NumberFormatException.
		int len = hexstring.length() / 2;
		byte[] result = new byte[len];

		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexstring.substring(2 * i, 2 * i + 2), 16).byteValue();

		return result;
	}

	public static String bytesToHex(byte[] bytestring) {
		String hexDigits = "0123456789ABCDEF";
		if (bytestring != null) {
			StringBuffer result = new StringBuffer(2 * bytestring.length);

			for (int i = 0; i < bytestring.length; i++) {
				byte b = bytestring[i];

				// Shifting a negative byte sign-extends it, so both halves are masked to 0-15:
				// byte -1 (0xFF) gives (b >> 4) & 0x0F = 15 and b & 0x0F = 15, which is "FF".
				result.append(hexDigits.charAt((b >> 4) & 0x0F)).append(hexDigits.charAt(b & 0x0F));
			}
			return result.toString();
		}
		// A null array yields an empty string rather than an exception.
		return "";
	}

}
