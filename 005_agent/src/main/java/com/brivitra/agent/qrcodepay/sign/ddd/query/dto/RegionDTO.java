/*
 * Region tree node: pid and level place it, code, name and value describe it, and children holds
 * nested RegionDTO nodes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RegionDTO;
import lombok.Data;

@Data
public class RegionDTO {
    private Long id;
    private Long pid;
    private String code;
    private String name;
    private Integer level;
    private String value;
    private List<RegionDTO> children;
}
