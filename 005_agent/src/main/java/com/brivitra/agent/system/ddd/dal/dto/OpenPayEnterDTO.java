package com.brivitra.agent.system.ddd.dal.dto;

import lombok.Data;

/**
 * A pay entry that can be switched on for orders.
 */
@Data
public class OpenPayEnterDTO {
    private Integer id;
    private String name;
    private Byte value;
}
