/*
 * Holds one nullable Long id as the whole request, and Lombok builds its accessor names from the
 * field name exactly as it is spelled.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * 小B服务商详情
 */
@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class SearchSubAgentDTODetailForFacilitatorRequest {

    private Long subAgengtId;

}
