/*
 * Encrypts strings with Triple DES (DESede) under a fixed key and carries the ciphertext as
 * lowercase hex text. encode and decode are inverses built on byte2Hex and hex2Byte, and each
 * returns null after printing the stack trace when any step throws.
 */
package com.miretia.hotaiandroidappsharelib.shared.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptTool {
    private final static String ENCRYPTION_KEY = "DESEDE_KEY_PLACEHOLDER__";

    public static String encode(String str){
        try {
            // Key and text bytes use the platform default charset, and the transformation names no
            // mode or padding, so the provider's defaults apply.
            SecretKeySpec spec = new SecretKeySpec(ENCRYPTION_KEY.getBytes(), "DESede");

            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] encryptData = cipher.doFinal(str.getBytes());
            return byte2Hex(encryptData);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static String decode(String encryptText){
        try {
            SecretKeySpec spec = new SecretKeySpec(ENCRYPTION_KEY.getBytes(), "DESede");

            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptData = cipher.doFinal(hex2Byte(encryptText));
            return new String(encryptData);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static String byte2Hex(byte[] b)
    {
        StringBuilder hs = new StringBuilder();
        for (byte t : b) {
            // Each byte becomes two hex digits, so byte -1 gives "FF", which becomes "ff" after
            // the lowercasing below.
            hs.append(String.format("%02X", t));
        }
        return hs.toString().toLowerCase();
    }

    public static byte[] hex2Byte(String hexStr)
    {
        // An odd trailing digit is dropped, and a pair that is not hex throws
        // NumberFormatException, which decode turns into null; "0aff" gives the bytes 10 and -1.
        int dataLg = hexStr.length() / 2;
        byte[] result = new byte[dataLg];
        for (int i = 0; i < dataLg; i++) {
            int intVal = Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2),16);
            result[i] = (byte) intVal;
        }
        return result;
    }
}
