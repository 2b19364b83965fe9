package com.brivitra.commons;

import java.util.regex.Pattern;

/** Stand-in for the maker's commons library class RegularCheck: a user name or password is 6 to 20 letters, digits or underscores. */
public class RegularCheck {

    private static final Pattern STANDARD = Pattern.compile("^[0-9A-Za-z_]{6,20}$");

    public static boolean checkStringStandard(String value) {
        return value != null && STANDARD.matcher(value).matches();
    }
}
