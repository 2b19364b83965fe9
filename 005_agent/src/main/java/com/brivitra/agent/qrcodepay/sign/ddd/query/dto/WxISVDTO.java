/*
 * Lombok data holder for a provider's merchant number, certificate serial number and keys.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class WxISVDTO {

    private Long id;

    private String name;

    private String mchId;

    private String certSerilno;

    private String apiclientPrivateKey;

    private String apiV3Key;
}
