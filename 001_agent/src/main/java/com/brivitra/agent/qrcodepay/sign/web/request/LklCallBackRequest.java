/*
 * Binds the callback's merchant number, result flag and error text as plain strings with no
 * validation, so any absent field arrives as null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 拉卡拉聚合进件结果回调
 */
@Getter
@Setter
public class LklCallBackRequest {

    /**
     * 拉卡拉商户号
     */
    private String merchantNum;

    /**
     * T: 成功
     */
    private String isSuccess;

    private String errorMsg;
}
