/*
 * Holds the same two fields as the agent variant, managerId then wxSubMchManageId, as nullable
 * boxed Longs with Lombok accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CheckWxSubAuthorityForManagerRequest {
    private Long managerId;
    private Long wxSubMchManageId;
}
