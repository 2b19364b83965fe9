/*
 * Pairs an app auth token with its AgentAliIsv record for a shop-id lookup, with Lombok-generated
 * accessors and both constructors.
 */
package com.brivitra.agent.sign.mvc.application.request;

import com.brivinia.partner.platform.model.AgentAliIsv;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetShopIdReq {

    private String appAuthToken;

    private AgentAliIsv isv;

}
