/*
 * Records an audit result for one record by id, with an integer status and an error message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PufaBankAuditRequest {

    private Long id;
    private String errMsg;
    private Integer status;
}
