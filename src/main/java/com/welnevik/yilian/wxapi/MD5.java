/*
 * Computes the MD5 digest of a byte array and writes it as 32 lower-case hex characters, two per
 * byte, high nibble first.
 */
package com.welnevik.yilian.wxapi;

import java.security.MessageDigest;

/**
 * MD5 摘要，用于微信支付签名
 */
public class MD5 {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Lower-case hex of the MD5 digest of buffer; null if MD5 is not available.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // The byte is sign-extended to int, but >>> 4 followed by & 0xf still leaves only
                // its high nibble. For 0xA5 that gives index 10, the character a.
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
