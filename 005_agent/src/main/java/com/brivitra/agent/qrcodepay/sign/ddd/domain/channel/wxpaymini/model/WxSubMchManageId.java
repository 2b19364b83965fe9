/*
 * Long-valued identity of a WxSubMchManage, used by WxSubMchManageRepository to load, update and
 * delete it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model;

import com.brivitra.dddbase.LongIdentity;

public class WxSubMchManageId extends LongIdentity {
    public WxSubMchManageId(Long id) {
        super(id);
    }
}
