/*
 * Extends PageQuery with subAgentId and name, plus its own pageNO field.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class NewMerchantQueryCondition extends PageQuery {

    private Long subAgentId;

    private String name;

    private Integer pageNO;

}
