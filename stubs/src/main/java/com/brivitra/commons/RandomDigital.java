package com.brivitra.commons;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the maker's commons library class RandomDigital: random codes, user names, passwords and numbers. */
public class RandomDigital {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** A 6-digit verification code. */
    public static String getCode() {
        return randomOnlyNumber(6);
    }

    /** length random digits. */
    public static String randomOnlyNumber(int length) {
        return random(DIGITS, length);
    }

    /** length random letters and digits. */
    public static String randomDigital(int length) {
        return random(LETTERS + DIGITS, length);
    }

    /** A user name: a lower-case letter followed by 9 digits. */
    public static String createUsername() {
        return random("abcdefghijklmnopqrstuvwxyz", 1) + randomOnlyNumber(9);
    }

    /** An 8-character password of letters and digits holding at least one of each. */
    public static String createPassword() {
        return random(LETTERS, 4) + randomOnlyNumber(4);
    }

    /** A merchant number: date (yyMMdd), 4 random digits and the merchant id. */
    public static String getMerchantRandomNum(Long merchantId) {
        return new SimpleDateFormat("yyMMdd").format(new Date()) + randomOnlyNumber(4) + merchantId;
    }

    private static String random(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
