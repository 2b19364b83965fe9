/*
 * Extends PageQuery with the filters manager_id, status and name.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentQuery extends PageQuery {

    private Long manager_id;

    private Integer status;

    private String name;
}
