/*
 * Carries managerId, wxSubMchManageId and wxIsvId, all boxed Longs that stay null unless set; the
 * all-args constructor follows that order.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AddWxSubMchManageRequest {
    private Long managerId;

    private Long wxSubMchManageId;

    private Long wxIsvId;
}
