package com.brivitra.agent.system.ddd.dal.dto;

import lombok.Data;

/**
 * An ISV (WeChat or Alipay) to choose from.
 */
@Data
public class IsvDTO {
    private Long id;
    private String name;
    private Byte payEntry;
}
