/*
 * Same shape as SignedRegionDTO but a separate type, nesting SignedRegionOfficeDTO children to any
 * depth.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import lombok.Data;

@Data
public class SignedRegionOfficeDTO {
    private Long id;
    private Long pid;
    private Integer level;
    private String value;
    private String name;
    private String fullValue;
    private List<SignedRegionOfficeDTO> children;
}
