package com.brivitra.commons;

import java.util.regex.Pattern;

/** Stand-in for the maker's commons library class Check: password rule, 6 to 16 characters of letters and digits, with at least one of each. */
public class Check {

    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean checkString(String value) {
        return value != null && PASSWORD.matcher(value).matches();
    }
}
