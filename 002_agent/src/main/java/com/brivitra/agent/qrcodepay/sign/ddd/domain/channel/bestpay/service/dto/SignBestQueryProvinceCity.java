/*
 * Lombok data holder pairing a province-city code with its name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;

@Data
public class SignBestQueryProvinceCity {

    private String provinceCityCode;

    private String provinceCityName;
}
