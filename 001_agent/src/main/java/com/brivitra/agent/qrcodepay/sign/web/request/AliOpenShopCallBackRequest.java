/*
 * Carries shop id, audit status, apply id and result description from a callback.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class AliOpenShopCallBackRequest {


    String shop_id;

    String audit_status;

    String apply_id;

    String result_desc;
}
