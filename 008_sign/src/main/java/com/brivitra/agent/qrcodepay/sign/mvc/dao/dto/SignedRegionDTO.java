/*
 * Lombok holder where value and name are strings, while type and level are nullable Integers.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.dto;

import lombok.Data;

/**
 * 推广区域代码对应的某一签约通道的地区 (signed_region 一行)。
 */
@Data
public class SignedRegionDTO {
    private Long id;
    private String value;
    private String name;
    private Integer type;
    private Integer level;
}
