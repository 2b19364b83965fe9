/*
 * Holds a record id, an Integer status and a free-text description for a check.
 */
package com.brivitra.agent.product.ddd.domain.service.command;

import lombok.Data;

/**
 * ProductCheck.
 */
@Data
public class ProductCheck {
    private Long id;
    private Integer status;
    private String description;
}
