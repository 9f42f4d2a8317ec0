/*
 * Encrypts and decrypts strings with AES in CBC mode under a fixed key and IV, carrying the
 * ciphertext as Base64; SharedPreferencePayment uses encode and decrypt around its stored values.
 * Null or empty input returns null without touching the cipher, and any exception is printed and
 * also ends in null.
 */
package com.miretia.hotaiandroidappsharelib.shared.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Deprecated
public class WebDataHelper {
    private static final String key = "AES_KEY_PLACEHOLDER_000000000000";
    private static final String iv = "IV_PLACEHOLDER00";
    private static final String ALGORITHM = "AES";
    private static final String MODE = "CBC";
    private static final String PADDING_METHOD = "PKCS7PADDING";

    @Deprecated
    public static String encode(String srcData ) {
        if (srcData == null || srcData.isEmpty()) return null;
        try {
            byte[] srcBytes = srcData.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE + "/" + PADDING_METHOD);
            // Because the key and the IV are constant, encode is deterministic, so the same input
            // always yields the same Base64 text.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] enBytes = cipher.doFinal(srcBytes);
            // Base64.DEFAULT inserts line breaks; decrypt decodes with the same flag, so it
            // accepts them.
            return Base64.encodeToString(enBytes, Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Deprecated
    public static String decrypt(String enData) {
        if (enData == null || enData.isEmpty()) return null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/" + MODE + "/" + PADDING_METHOD);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // A different key or IV, or damaged input, makes doFinal or Base64.decode throw, which
            // the catch turns into null.
            byte[] srcBytes = cipher.doFinal(Base64.decode(enData, Base64.DEFAULT));
            return new String(srcBytes, StandardCharsets.UTF_8);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
