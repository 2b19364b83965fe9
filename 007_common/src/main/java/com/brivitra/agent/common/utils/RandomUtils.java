/*
 * Builds random strings of a requested length. Each character is picked independently and
 * uniformly, with one shared SecureRandom, from 10 digits, 52 letters, or all 62 symbols together.
 */
package com.brivitra.agent.common.utils;

import java.security.SecureRandom;

/**
 * Random strings of digits, letters, or both.
 */
public class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String NUMBERS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String numbers(int length) {
        return random(NUMBERS, length);
    }

    public static String letters(int length) {
        return random(LETTERS, length);
    }

    public static String numberAndLetters(int length) {
        return random(NUMBERS + LETTERS, length);
    }

    /**
     * A length of 0 gives an empty string. A negative length makes the StringBuilder constructor
     * throw.
     */
    private static String random(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
