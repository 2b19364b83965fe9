/*
 * Carries an id, appid and name; Lombok generates the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliISVResponse {

    private Long id;
    private String appid;
    private String name;
}
