/*
 * Returns the MD5 digest of a string's UTF-8 bytes as lowercase hex, two characters per byte, so
 * the output is always 32 characters.
 */
package com.talvatia.saas.order.client.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	
	public static String md5(String input) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] array = md.digest(input.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : array) {
				// Masking with 0xff turns a negative byte into 0-255, so the hex text stays two
				// digits at most.
				String x = Integer.toHexString(b & 0xff);
				if (x.length() == 1) {
					// Pads single-digit values, so 0x0a becomes "0a" and every byte keeps its
					// place.
					sb.append('0');
				}
				sb.append(x);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("MD5 algorithm not found", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UTF-8 encoding not supported", e);
		}
	}

}
