/*
 * Builds random strings of letters and digits from one shared SecureRandom.
 */
package com.welnevik.yilian.utils;

import java.security.SecureRandom;

public class RandomUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * length random letters and digits.
     */
    public static String getRandom(int length) {
        // Each character is drawn uniformly from the 62 in CHARS. Length 0 gives "", and a
        // negative length makes the StringBuilder constructor throw.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
