/*
 * Pairs a managerId with a wxSubMchManageId; both are boxed Longs, so unset fields stay null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckWxSubAuthorityForAgentRequest {
    private Long managerId;
    private Long wxSubMchManageId;
}
