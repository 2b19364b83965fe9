/*
 * Filter passed to the sub-agent list query; Lombok @Data supplies the accessors, and any field
 * left unset stays null.
 */
package com.brivitra.agent.promote.mvc.dal.condition;

import lombok.Data;

@Data
public class QuerySubAgentCondition {
    /**
     * 代理商id
     */
    private Long agentId;
    /**
     * 管理员id
     */
    private Long managerId;
    /**
     * 搜索姓名
     */
    private String subAgentName;
}
