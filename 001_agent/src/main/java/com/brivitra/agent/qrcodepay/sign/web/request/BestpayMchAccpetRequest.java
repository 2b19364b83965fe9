/*
 * Request body naming a merchant application, its parent merchant number and the mini-program or
 * official-account sign mode.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class BestpayMchAccpetRequest {

    /**
     * 商户进件id
     */
    private Long id;

    /**
     * 父商户号
     */
    private Long parentMerchant;

    /**
     * 小程序/公众号选择类型
     */
    private Integer signMode;

}
