/*
 * Carries the component verify ticket that the component-access-token endpoint receives, with
 * Lombok accessors and constructors.
 */
package com.brivitra.agent.sign.mvc.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetComponentAccessTokenReq {

    private String componentVerifyTicket;

}
