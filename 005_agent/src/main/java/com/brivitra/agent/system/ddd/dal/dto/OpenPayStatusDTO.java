package com.brivitra.agent.system.ddd.dal.dto;

import lombok.Data;

/**
 * An order status that can be chosen in the order queries.
 */
@Data
public class OpenPayStatusDTO {
    private Integer id;
    private String name;
    private Byte value;
}
