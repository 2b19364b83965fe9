/*
 * Holds a channel account ID, a district code and a strong-agent ID for updating the link between
 * a channel and a strong agent, with Lombok accessors.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateChannelStrongAgentRelReq {
    /**
     * 渠道商表账户ID
     */
    private Long userId;
    /**
     * 行政区域编号，如省：000000，市：440100
     */
    private String districtCode;
    /**
     * 县级行政区域及其下级行政区域内的强代ID，其它非必填
     */
    private Long strongAgentId;

    /**
     * Sets all three fields; strongAgentId may be passed as null, because the field is a boxed
     * Long.
     */
    public UpdateChannelStrongAgentRelReq(Long userId, String districtCode, Long strongAgentId) {
        this.userId = userId;
        this.districtCode = districtCode;
        this.strongAgentId = strongAgentId;
    }

}
