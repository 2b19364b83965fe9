/*
 * Pairs a province name with a city name; Lombok @Data adds accessors, and a no-arg constructor
 * sits beside the two-field one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestpayProvinceCityResult {

    private String provinceName;
    private String cityName;

    public BestpayProvinceCityResult(String provinceName, String cityName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
    }
}
