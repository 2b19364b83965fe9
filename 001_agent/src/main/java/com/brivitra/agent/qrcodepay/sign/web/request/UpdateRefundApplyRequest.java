/*
 * Pairs a record id with an upload URL; neither field is validated.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class UpdateRefundApplyRequest {

    private Long id;

    private String uploadUrl;

}
