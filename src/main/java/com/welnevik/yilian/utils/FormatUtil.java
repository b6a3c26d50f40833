/*
 * Validates an 18-character ID number and returns the message of the first check that fails;
 * length, digits, birth date and check character are tested in that order.
 */
package com.welnevik.yilian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {
    /**
     * Weight of each of the first 17 digits; the weighted sum mod 11 indexes CHECK_CODES. For
     * example, a sum of 35 gives 35 % 11 = 2, so the last character must be 'X'.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Checks an 18-digit resident ID number: digits, a real birth date not in the future and the
     * check digit. Returns "正确" when it passes, otherwise the reason.
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || idCard.trim().length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // Upper-casing lets a lowercase 'x' check character match.
        String id = idCard.trim().toUpperCase(Locale.CHINA);
        String body = id.substring(0, 17);
        if (!body.matches("\\d{17}")) {
            return "身份证号码除最后一位外都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates such as 19900230 instead of rolling them into March.
        format.setLenient(false);
        String birth = body.substring(6, 14);
        Date birthday;
        try {
            birthday = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (birthday.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "正确";
    }
}
