/*
 * Holds a merchant's Alipay settings: a goods description, an authorization token with its Alipay
 * user id, and a limit value. Each custom constructor fills only its own subset and leaves the
 * rest null.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商户支付宝支付信息
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MerchantAliPay {

    private String goodsDescription;

    private String appAuthToken;

    private Double aliProraraLimit;

    private String aliUserId;

    public MerchantAliPay(String appAuthToken, String aliUserId) {
        this.appAuthToken = appAuthToken;
        this.aliUserId = aliUserId;
    }

    public MerchantAliPay(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }
}
