/*
 * Extends PageQuery with the managerId, agentId and merchantName filters and a Byte status filter
 * for IotLanHai entries.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IotLanHaiListCondition extends PageQuery {

    private Long managerId;

    private Long agentId;

    private String merchantName;

    private Byte status;
}
