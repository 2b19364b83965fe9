/*
 * Query condition adding an application name and a merchant name to the inherited QueryCondition
 * fields, with Lombok getters and setters.
 */
package com.brivitra.agent.openapp.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantApplicationCondition  extends QueryCondition {

    /**
     * 应用名称
     */
    private String applicationName;


    /**
     * 商家名称
     */
    private String merName;
}
