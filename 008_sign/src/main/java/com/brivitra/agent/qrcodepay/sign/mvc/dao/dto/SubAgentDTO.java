/*
 * Id-and-name pair for one sub-agent, with Lombok-generated accessors.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.dto;

import lombok.Data;

@Data
public class SubAgentDTO {
    private Long subAgentId;
    private String subAgentName;
}
