/*
 * Wraps a single subMchManageId, so Lombok's all-args constructor takes just that one Long.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DeleteWxSubSignRequest {
    private Long subMchManageId;
}
