/*
 * Bank details held as three strings. Lombok @Data generates getters, setters, equals, hashCode
 * and toString over them.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

@Data
public class BestPolyBank {
    /**
     * 银行名称
     */
    private String bankName;

    /**
     * 大额行号
     */
    private String bankLineNumber;

    /**
     * 银行地区号
     */
    private String financeAreaCode;
}
