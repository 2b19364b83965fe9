/*
 * Rate change request holding a target id, the new rate and an effect-time type. It has no
 * validation constraints.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class ProrataInfoRequest {

    private Long id;

    /**
     * 新费率
     */
    private Double newProrata;

    /**
     * 生效时间类型
     */
    private String effectTimes;


}
