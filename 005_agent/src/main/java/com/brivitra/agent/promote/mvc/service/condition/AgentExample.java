/*
 * Subclasses the generated agent query example so that createCriteria hands back this package's
 * Criteria type. Its overrides declare addCriterion public, so callers can add raw conditions
 * beyond the generated ones.
 */
package com.brivitra.agent.promote.mvc.service.condition;

import com.brivitra.partner.platform.model.InAgentExample;

public class AgentExample extends InAgentExample {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    @Override
    public Criteria createCriteria() {
        // The cast relies on the parent building criteria through createCriteriaInternal, which
        // here returns this subclass.
        return (Criteria) super.createCriteria();
    }

    public static class Criteria extends InAgentExample.Criteria{
        @Override
        public void addCriterion(String condition) {
            super.addCriterion(condition);
        }

        @Override
        public void addCriterion(String condition, Object value, String property) {
            super.addCriterion(condition, value, property);
        }
         
    }
}
