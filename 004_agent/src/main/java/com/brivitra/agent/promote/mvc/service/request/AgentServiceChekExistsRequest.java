/*
 * Bundles an existing InAgent with a company name and contact phone, and Lombok supplies
 * accessors, equals/hashCode and both constructors.
 */
package com.brivitra.agent.promote.mvc.service.request;

import com.brivitra.partner.platform.model.InAgent;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentServiceChekExistsRequest {

    private InAgent oldAgent;

    private String companyName;

    private String contactPhone;
}
