package com.talvatia.pay.http.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES in CBC mode with PKCS#7 padding (PKCS5Padding in Java, the same thing for 8-byte
 * blocks). The key is the UTF-8 text of the key string cut or zero-filled to 24 bytes, and the IV
 * is its first 8 bytes.
 */
public class Des3PKCS7 {
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * Decrypts Base64 cipher text to UTF-8 text.
     *
     * @throws Exception when the text is not Base64 or does not decrypt with the key
     */
    public static String decrypt(String base64CipherText, String key) throws Exception {
        byte[] keyBytes = keyBytes(key);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes)),
                new IvParameterSpec(Arrays.copyOf(keyBytes, 8)));
        byte[] plain = cipher.doFinal(Base64.decode(base64CipherText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static byte[] keyBytes(String key) {
        return Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
    }
}
