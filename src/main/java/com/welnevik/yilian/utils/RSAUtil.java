/*
 * Each call decodes the bundled key, builds a fresh Cipher and runs the whole encryption, so
 * nothing is shared between calls and the class holds no mutable state.
 */
package com.welnevik.yilian.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 * Passwords and the scan-login code are sent encrypted with the server's public key
 * (RSA/ECB/PKCS1Padding, Base64). Text longer than one block (117 bytes for this 1024-bit key) is
 * encrypted block by block and the 128-byte cipher blocks are joined before encoding.
 */
public class RSAUtil {

    /**
     * PKCS#1 v1.5 encryption padding is random, so the same text gives different cipher text on
     * every call.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * X.509 (SubjectPublicKeyInfo) form of the server's public key, Base64.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCz+hCxMAeia1EsAKY3iyx8yK6gZw1D5yVhmzKoh1N4Xqt/fBPObSHeC6A4wH5rDvtjozrcN2DmZGURPb23zYSmukSTN2Sl8TJ1KdmZdOnIoY7ETwfYHomfP+0vX0K4hDlPZwlfXHvpEJIY0Wg9cOIpzvBslkTZppt7NGwpENIMdQIDAQAB";

    /**
     * A 128-byte RSA block less the 11 bytes taken by PKCS#1 v1.5 padding; a larger slice makes
     * doFinal fail.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Returns the Base64 cipher text of the UTF-8 bytes of data. Base64.DEFAULT breaks lines every
     * 76 characters, which callers strip. A failure gives an empty string.
     */
    public static String encryptByPublicKey(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The offset == 0 condition forces one pass for empty data, so "" still yields one
            // encrypted block instead of empty output. For 200 bytes the slices are 0–116 and
            // 117–199 (83 bytes), giving two cipher blocks, 256 bytes before Base64.
            for (int offset = 0; offset < plain.length || offset == 0; offset += MAX_ENCRYPT_BLOCK) {
                int length = Math.min(MAX_ENCRYPT_BLOCK, plain.length - offset);
                out.write(cipher.doFinal(plain, offset, length));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.e("RSAUtil", "encrypt failed: " + e);
            return "";
        }
    }
}
