/*
 * Paged query filter that extends PageRequest and holds the same filter set twice: once as
 * top-level fields and once inside the nested AgentWXPayOrderCommon. The two copies are
 * independent fields with plain setters, so filling one leaves the other null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXPayMerchantBusinessQueryRequest extends PageRequest {

    private AgentWXPayOrderCommon agentWXPayOrderCommon;
    private String merchantName;
    private String agentName;
    private Byte status;
    private Byte type;
    /**
     * Time bounds are kept as strings, and no format is enforced here.
     */
    private String startTime;
    private String endTime;
    private String countTimeStart;
    private String countTimeEnd;
    private String managerName;
    private Long agentId;

    @Getter
    @Setter
    public static class AgentWXPayOrderCommon {

        private String merchantName;
        private String agentName;
        private Byte status;
        private Byte type;
        private String startTime;
        private String endTime;
        private String countTimeStart;
        private String countTimeEnd;
        private String managerName;
        private Long agentId;
    }
}
