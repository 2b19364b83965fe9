/*
 * Holds paged-query filters like the other sign query requests, but takes the sign statuses as an
 * array instead of a list.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

@Data
public class SignMyBankQueryRequest extends PageRequest {

    private String merchantName;
    //签约状态
    private Byte[] signStatus;

    private String agentName;

    private String subAgentName;

    private Long subAgentId;

}
