/*
 * Holds a subordinate agent's ID and its service-fee split, with one rate for WeChat and another
 * for Alipay. Lombok generates the accessors and an empty constructor.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 更新下级代理商服务费分成比例
 *
 */
@Data
@NoArgsConstructor
public class UpdateProrataSubAgentRequest {

    /**
     * 下级代理商id
     */
    private Long id;

    /**
     * 微信比例
     */
    private BigDecimal prorataWx;


    /**
     * 支付宝比例
     */
    private BigDecimal prorataAlipay;

    /**
     * Takes both rates separately, so either channel's share can change without affecting the
     * other's.
     */
    public UpdateProrataSubAgentRequest(Long id, BigDecimal prorataWx, BigDecimal prorataAlipay) {
        this.id = id;
        this.prorataWx = prorataWx;
        this.prorataAlipay = prorataAlipay;
    }

}
