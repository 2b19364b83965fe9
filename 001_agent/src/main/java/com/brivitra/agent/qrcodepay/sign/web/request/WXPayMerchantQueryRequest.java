/*
 * Paged filter criteria with paging fields inherited from PageRequest; no field carries a
 * constraint, so each may be null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import java.util.List;

import lombok.Data;

@Data
public class WXPayMerchantQueryRequest extends PageRequest {

    private String merchantSimpleName;

    private String subMchId;

    private String merchantName;

    private String agentName;

    private String subAgentName;

    /**
     * A list, so more than one sign status value can be given at once.
     */
    private List<Byte> signStatusList;

    private Byte wxAppidConf;

    private String category;

    private String contact;

    private Long subAgentId;

}
