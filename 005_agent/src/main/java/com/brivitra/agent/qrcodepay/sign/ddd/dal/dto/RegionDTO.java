/*
 * One region with its id, pid, code, name and integer level.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class RegionDTO {
    private Long id;
    private Long pid;
    private String code;
    private String name;
    private Integer level;
}
