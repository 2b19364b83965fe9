package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;

/**
 *
 * <p>
 * 行业 DTO
 * </p>
 *
 */
@Data
public class IndustryDTO {

    private Long id;

    private String industryName;
}
