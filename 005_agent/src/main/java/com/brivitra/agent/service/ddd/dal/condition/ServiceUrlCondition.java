/*
 * Lombok bean of three filter values: username, name and mobile phone.
 */
package com.brivitra.agent.service.ddd.dal.condition;

import lombok.Data;

/**
 * ServiceUrlCondition.
 */
@Data
public class ServiceUrlCondition {
    private String username;
    private String name;
    private String mobilePhone;
}
