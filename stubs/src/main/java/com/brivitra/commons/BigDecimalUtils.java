package com.brivitra.commons;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the maker's commons library class BigDecimalUtils: exact decimal division of two doubles (10 places, half up), as a plain decimal string. */
public class BigDecimalUtils {

    public static String div(double dividend, double divisor) {
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), 10, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
