/*
 * Plain holder pairing an institution id with a sub-merchant management id, with accessors and
 * equality from @Data.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import lombok.Data;

@Data
public class WxSubMchManageInfoCondition {
    /**
     * 机构id
     */
    private Long managerId;

    /**
     * 子商户管理ID
     */
    private Long subMchManageId;

}
