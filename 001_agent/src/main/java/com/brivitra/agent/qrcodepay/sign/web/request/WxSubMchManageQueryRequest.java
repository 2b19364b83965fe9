/*
 * Paged query request that adds only an agent id to the PageRequest fields.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WxSubMchManageQueryRequest extends PageRequest {

    private Long agentId;
}
