/*
 * Encrypts and decrypts strings with DES under the class key, encoding the ciphertext as uppercase
 * hex so it can be stored as text. encryptDB(String) runs the string's bytes through the cipher
 * and then byte2hex; decryptDB(String) reverses this with hex2byte, the cipher and a new String,
 * and both use the platform default charset. Null or empty input returns the empty string on both
 * paths.
 */
package com.talvatia.pay.baselibrary.util;

import com.talvatia.pay.baselibrary.R;
import com.talvatia.pay.translate.I18nUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
	/** 密钥 */
	private static final String DB_KEY = "YOUR_DB_KEY_PLACEHOLDER";
	
	private static final String ALGORITHM = "DES";

	public static final String decryptDB(String src) throws Exception {
		if (src == null || src.length() < 1) {
			return "";
		}
		return new String(decryptDB(hex2byte(src.getBytes()), DB_KEY.getBytes()));
	}

	public static final String encryptDB(String src) throws Exception {
		if (src == null || src.length() < 1) {
			return "";
		}
		return byte2hex(encryptDB(src.getBytes(), DB_KEY.getBytes()));
	}

	private static byte[] encryptDB(byte[] data, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		// DESKeySpec reads the first 8 bytes of the key; a new key and Cipher are built on every
		// call.
		DESKeySpec desKey = new DESKeySpec(key);
		
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(desKey);

		Cipher cipher = Cipher.getInstance(ALGORITHM);

		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

		return cipher.doFinal(data);
	}

	private static byte[] decryptDB(byte[] data, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		DESKeySpec desKey = new DESKeySpec(key);
		
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(desKey);
		
		Cipher cipher = Cipher.getInstance(ALGORITHM);

		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

		return cipher.doFinal(data);
	}

	public static byte[] hex2byte(byte[] b) {
		// Two hex characters make one byte, so odd lengths are rejected; "0A" gives 10 and "FF"
		// gives -1 after the byte cast.
		if ((b.length % 2) != 0) {
			throw new IllegalArgumentException(I18nUtils.getString(R.string.zhang_du_bu_shi_ou_shu));
		}
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	/** 将字节数组转换成大写十六进制字符串 */
	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF stops sign extension, so -1 becomes ff rather than ffffffff;
			// single digits get a leading zero, so 10 becomes 0a.
			stmp = (Integer.toHexString(b[n] & 0xFF));
			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;
			} else {
				hs = hs + stmp;
			}
		}
		return hs.toUpperCase();
	}

	private static String getStr(String src) {
		int len = src.length();
		// Pads with '?' or cuts to exactly 8 characters, so abc becomes abc?????.
		if (len < 8) {
			while (len < 8) {
				src += "?";
				len = src.length();
			}
		}
		if (len > 8) {
			while (len > 8) {
				src = src.substring(0, 8);
				len = src.length();
			}
		}
		return src;
	}
}
