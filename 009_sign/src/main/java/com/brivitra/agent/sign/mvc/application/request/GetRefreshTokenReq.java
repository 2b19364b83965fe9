/*
 * Bundles a refresh token, an app auth token and an AgentAliIsv record for a token-refresh call,
 * with Lombok-generated accessors and constructors.
 */
package com.brivitra.agent.sign.mvc.application.request;

import com.brivinia.partner.platform.model.AgentAliIsv;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetRefreshTokenReq {

    private String refreshToken;

    private String appAuthToken;

    private AgentAliIsv isv;
}
