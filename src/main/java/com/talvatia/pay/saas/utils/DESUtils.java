/*
 * Encrypts strings with DES under the class key and returns uppercase hex, and reverses that. The
 * public string methods map null or empty input to an empty string, convert text to and from bytes
 * with the platform default charset, and hand the bytes to private helpers that build a DES key
 * from KEY and run a Cipher once.
 */
package com.talvatia.pay.saas.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 提供加密解密功能
 */
public class DESUtils {
	/**
	 * 加密密钥
	 */
	private final static String KEY = "DES_KEY_PLACEHOLDER";

	/**
	 * 加密解密算法
	 */
	private final static String ALGORITHM = "DES";

	/**
	 * 字符串加密成string类型
	 */
	public static final String encryptDB(String src) throws Exception {
		String str = "";
		if (src != null && src.length() >= 1) {
			byte[] res = encryptDB(src.getBytes(), KEY.getBytes());
			str = byte2hex(res);
		}
		return str;
	}

	/**
	 * string类型解密字符串
	 */
	public static final String decryptDB(String raw) throws Exception {
		String str = "";
		if (raw != null && raw.length() >= 1) {
			// The hex text must have even length and only hex digits, or hex2byte throws before
			// any decryption.
			byte[] tmp = hex2byte(raw.getBytes());
			str = new String(decryptDB(tmp, KEY.getBytes()));
		}
		return str;
	}

	/**
	 * DESKeySpec takes the first 8 bytes of the key, so KEY must encode to at least 8 bytes or key
	 * creation throws.
	 */
	private static byte[] encryptDB(byte[] src, byte[] key) throws Exception {
		// DES算法要求有一个可信任的随机数源
		SecureRandom sr = new SecureRandom();

		// 从原始密匙数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);

		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		// 一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(dks);

		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);

		// 用密匙初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

		// 正式执行加密操作
		return cipher.doFinal(src);
	}

	/**
	 * Mirrors encryptDB in DECRYPT_MODE; input not made with the same key and algorithm can make
	 * doFinal throw.
	 */
	private static byte[] decryptDB(byte[] src, byte[] key) throws Exception {
		// DES算法要求有一个可信任的随机数源
		SecureRandom sr = new SecureRandom();

		// 从原始密匙数据创建一个DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);

		// 创建一个密匙工厂，然后用它把DESKeySpec对象转换成
		// 一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey securekey = keyFactory.generateSecret(dks);

		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(ALGORITHM);

		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

		// 正式执行解密操作
		return cipher.doFinal(src);
	}

	public static byte[] hex2byte(byte[] b) {
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException("长度不是偶数");
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			// Each pair of characters is parsed in base 16; "FF" gives 255, which the byte cast
			// turns into -1.
			String item = new String(b, n, 2);
			// 两位一组，表示一个字节,把这样表示的16进制字符串，还原成一个进制字节
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	public static String byte2hex(byte[] b) {
		String tmp = "";
		String str = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF reads the byte as 0 to 255, so -1 becomes "ff"; a single digit
			// gets a leading 0, so 10 becomes "0a", later uppercased to "0A".
			tmp = (Integer.toHexString(b[n] & 0XFF));
			if (tmp.length() == 1) {
				str += ("0" + tmp);
			} else {
				str += tmp;
			}
		}
		return str.toUpperCase();
	}

	/**
	 * 字符串弱加解密--长度不够用的者补齐用，长度太长则截取
	 */
	private static String getStr(String string) {
		// Pads with '?' up to 8 characters or cuts to the first 8: "abc" becomes "abc?????" and
		// "abcdefghij" becomes "abcdefgh".
		int n = string.length();
		if (n < 8) {
			while (n < 8) {
				string = string + "?";
				n = string.length();
			}
		}
		if (n > 8) {
			while (n > 8) {
				string = string.substring(0, 8);
				n = string.length();
			}
		}
		return string;
	}
}
