package com.brivitra.polypay.utils;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class StringUtils.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
