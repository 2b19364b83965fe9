/*
 * Returns a pay channel by id, name and code, with integer status and isSigned values.
 */
package com.brivitra.agent.qrcodepay.pay.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayChannelResponse {

    private Long id;

    private String name;

    private String code;

    private Integer status;

    private Integer isSigned;
}
