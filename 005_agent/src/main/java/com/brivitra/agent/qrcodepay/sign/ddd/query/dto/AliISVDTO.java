/*
 * ISV summary with its id, appid string and name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AliISVDTO {

    private Long id;
    private String appid;
    private String name;
}
