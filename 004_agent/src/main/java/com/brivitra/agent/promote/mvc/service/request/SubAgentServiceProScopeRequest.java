/*
 * Carries a ProrataVO, an int scope and a UserInfoDTO; it has no all-args constructor, only the
 * no-args one and a two-argument one.
 */
package com.brivitra.agent.promote.mvc.service.request;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.promote.mvc.service.command.ProrataVO;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SubAgentServiceProScopeRequest {

    /**
     * Leaves user null, so a caller that needs it must call setUser after constructing.
     */
    public SubAgentServiceProScopeRequest(ProrataVO prorataVO, int scope) {
        this.prorataVO = prorataVO;
        this.scope = scope;
    }

    private ProrataVO prorataVO;

    private int scope;

    private UserInfoDTO user;


}
