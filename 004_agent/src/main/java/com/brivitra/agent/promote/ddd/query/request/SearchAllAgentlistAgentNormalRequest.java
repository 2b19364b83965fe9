/*
 * Bundles an agent id, a manager id and a SubAgentCondition filter into one request object, and
 * Lombok supplies its constructors and accessors.
 */
package com.brivitra.agent.promote.ddd.query.request;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class SearchAllAgentlistAgentNormalRequest {

    /**
     * Both ids are primitive long, so an instance made with the no-arg constructor holds 0 for
     * each id, never null.
     */
    private long agentId;

    private long managerId;

    private SubAgentCondition condition;

}
