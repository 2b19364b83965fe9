/*
 * Holds one agent's id, company name, contact person, contact phone and manager id, with Lombok
 * accessors.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubAgentListInfoDTO {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Long managerId;
}
