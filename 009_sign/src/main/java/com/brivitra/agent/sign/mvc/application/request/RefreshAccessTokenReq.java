/*
 * Holds what a refresh-access-token call sends: the component access token, the authorizer appid
 * and that authorizer's refresh token.
 */
package com.brivitra.agent.sign.mvc.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RefreshAccessTokenReq {


    private String componentAccessToken;

    private String authorAppid;

    private String authorRefreshToken;





}
