/*
 * Merchant number version constants. The "3.0" value is what SignBestMerchant.toAudtingStatus
 * stores for personal applications.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户号版本常量
 */
@Deprecated
public class SignBestMerchantConstant {

    /**
     * Non-final, mutable list filled by an instance initializer with two prefix strings.
     */
    public static List<String> MERCHANT_NUM_PREFIX_3 = new ArrayList<String>() {
        {
            add("317");
            add("863");
        }
    };

    public static final String MERCHANT_NUM_VERSION_2 = "2.0";

    public static final String MERCHANT_NUM_VERSION_3 = "3.0";
}
