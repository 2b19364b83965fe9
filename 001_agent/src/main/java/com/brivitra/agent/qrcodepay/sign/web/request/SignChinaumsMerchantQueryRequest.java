/*
 * Adds merchant, agent and status filters to the paging fields inherited from PageRequest, and
 * none of them are validated.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

import java.util.List;

@Data
public class SignChinaumsMerchantQueryRequest extends PageRequest {
    private String merchantName;

    private List<String> status;

    private String agentName;

    private String subAgentName;

    private Long subAgentId;
}
