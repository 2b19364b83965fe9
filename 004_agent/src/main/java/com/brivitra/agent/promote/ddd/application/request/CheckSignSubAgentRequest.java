package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 校验是否签约
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CheckSignSubAgentRequest {

    /**
     * 签约点位Id
     */
    private Long subAgentId;
}
