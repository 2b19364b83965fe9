/*
 * Extends the generated agent query example so its criteria expose addCriterion publicly, letting
 * callers add free-form conditions.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import com.brivitra.partner.platform.model.InAgentExample;

/**
 * <p>
 * 代理商查询示例
 * </p>
 *
 */
public class AgentExample extends InAgentExample{


    /**
     * Makes the inherited factory methods build AgentExample.Criteria, so callers can cast to
     * reach the public addCriterion.
     */
    protected InAgentExample.Criteria createCriteriaInternal() {
        return new AgentExample.Criteria();
    }

    /**
    * <p> 用于构造查询条件
     * 将 addCriterion 公开出来
    */
    public static class Criteria extends InAgentExample.Criteria {

        @Override
        public void addCriterion(String condition) {
            super.addCriterion(condition);
        }

        @Override
        public void addCriterion(String condition, Object value, String property) {
            super.addCriterion(condition,value,property);
        }
    }
}
