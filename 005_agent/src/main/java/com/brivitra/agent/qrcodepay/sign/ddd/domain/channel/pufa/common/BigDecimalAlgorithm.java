/*
 * Multiplies floats through their decimal string forms.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.common;

import java.math.BigDecimal;

/**
 * 费率换算: 用 BigDecimal 相乘, 避免 float 直接相乘的精度误差 (0.38 * 10 = 3.8)。
 */
public class BigDecimalAlgorithm {

    private BigDecimalAlgorithm() {
    }

    public static Float multiplication(Float a, Float b) {
        // Float.toString gives the short decimal text, e.g. "0.38" times "10" is exactly 3.80
        // before narrowing to float; a null argument throws on unboxing.
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }
}
