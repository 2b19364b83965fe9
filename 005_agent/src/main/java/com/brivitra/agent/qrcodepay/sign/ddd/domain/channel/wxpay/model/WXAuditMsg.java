/*
 * One review note on a WeChat signing record: which record, which manager, the text and the time.
 * The constructor never sets id and there is no setter, so new notes carry a null id, and
 * WXAuditMsgRepository saves them without reading it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;

import java.util.Date;

import lombok.Getter;

/**
 * 微信签约审核意见: 哪个签约记录, 谁, 何时, 写了什么。
 */
@Getter
public class WXAuditMsg {

    private Long id;
    private WXPayMerchantId wxPayMerchantId;
    private ManagerId managerId;
    private String message;
    private Date createTime;

    public WXAuditMsg(WXPayMerchantId wxPayMerchantId, ManagerId managerId, String message, Date createTime) {
        this.wxPayMerchantId = wxPayMerchantId;
        this.managerId = managerId;
        this.message = message;
        this.createTime = createTime;
    }
}
