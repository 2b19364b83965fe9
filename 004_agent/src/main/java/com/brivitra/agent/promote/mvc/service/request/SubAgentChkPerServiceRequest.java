/*
 * Pairs an existing InAgent with a UserInfoDTO and an int scope; the all-args constructor takes
 * them in that field order, and an unset scope is 0.
 */
package com.brivitra.agent.promote.mvc.service.request;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.partner.platform.model.InAgent;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SubAgentChkPerServiceRequest {

    private InAgent oldSubAgent;

    private UserInfoDTO user;

    private int scope;


}
