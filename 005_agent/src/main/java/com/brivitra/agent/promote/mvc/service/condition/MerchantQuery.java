/*
 * Extends PageQuery with the version, subAgentId, status and name filters for merchant queries.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantQuery extends PageQuery {

    private String version;

    private Long subAgentId;

    private Integer status;

    private String name;


}
