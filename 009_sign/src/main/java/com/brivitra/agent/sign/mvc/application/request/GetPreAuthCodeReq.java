/*
 * Carries the component access token that a pre-authorization-code request needs, with Lombok
 * accessors.
 */
package com.brivitra.agent.sign.mvc.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetPreAuthCodeReq {

    private  String componentAccessToken;
}
