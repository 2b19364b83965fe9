/*
 * Queries a merchant's stores by name, with paging held in a Page field rather than inherited from
 * PageRequest.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.partner.platform.common.basic.Page;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BestpayMchStoreQueryreRequest {

    private Page page;

    private Long merchantId;
    private String storeName;
}
