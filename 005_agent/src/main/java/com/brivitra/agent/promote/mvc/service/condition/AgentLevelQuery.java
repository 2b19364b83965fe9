/*
 * A PageQuery with one added filter, name.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentLevelQuery extends PageQuery {

    private String name;
}
