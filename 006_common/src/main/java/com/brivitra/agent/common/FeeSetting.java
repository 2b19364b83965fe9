/*
 * Holds system-property key names and string defaults for a default fee rate and its upper and
 * lower limits for two channels, plus two readers that parse a system property as a number. The
 * readers never fall back to these defaults; they return null instead.
 */
package com.brivitra.agent.common;

import java.math.BigDecimal;

public class FeeSetting {

    public static final String MYBANK_DEFAULT_FEE_KEY = "mybank.fee.default";
    public static final String MYBANK_FEE_TOPLIMIT_KEY = "mybank.fee.toplimit";
    public static final String MYBANK_FEE_LOWLIMIT_KEY = "mybank.fee.lowlimit";

    // 拉卡拉的PropertyKey
    public static final String LAKALA_DEFAULT_FEE_KEY = "lakala.poly.fee.default";
    public static final String LAKALA_FEE_TOPLIMIT_KEY = "lakala.poly.fee.toplimit";
    public static final String LAKALA_FEE_LOWLIMIT_KEY = "lakala.poly.fee.lowlimit";

    public static final String MYBANK_DEFAULT_FEE = "0.38";
    public static final String MYBANK_FEE_TOPLIMIT = "0.6";
    public static final String MYBANK_FEE_LOWLIMIT = "0.25";

    // 默认拉卡拉费率
    public static final String LAKALA_DEFAULT_FEE = "0.38";
    public static final String LAKALA_FEE_TOPLIMIT = "0.6";
    public static final String LAKALA_FEE_LOWLIMIT = "0.25";

    /**
     * Returns null both when the property is unset and when its text is not a number, because
     * every exception is swallowed.
     */
    public static final Float getFloatSetting(String key) {
        try {
            return new Float(System.getProperty(key));
        } catch (Exception e) {
        }
        return null;
    }

    public static final BigDecimal getBigDecimalSetting(String key) {
        try {
            return new BigDecimal(System.getProperty(key));
        } catch (Exception e) {

        }
        return null;
    }
}
