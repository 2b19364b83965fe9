/*
 * Pairs a province code with a city code; Lombok generates the accessors, equality and the
 * two-argument constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.condition;

import lombok.AllArgsConstructor;
import lombok.Data;

@Deprecated
@Data
@AllArgsConstructor
public class BestpayProvinceCityModel {

    /**
     * 省份编码
     */
    private String provinceCode;

    /**
     * 城市编码
     */
    private String cityCode;
}
