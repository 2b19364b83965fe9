/*
 * Stores WeChat review notes by passing their parts as separate arguments to the mapper's insert.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WXPayMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAuditMsg;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信签约审核意见 (wx_audit_msg) 的保存。
 */
@Component
public class WXAuditMsgRepository {

    @Autowired
    private WXPayMerchantDalMapper wxPayMerchantDalMapper;

    public void save(WXAuditMsg msg) {
        Objects.requireNonNull(msg);
        // The signing record id is required, so a null wxPayMerchantId throws, while a missing
        // manager is stored as null; the note's own id is not passed.
        wxPayMerchantDalMapper.insertWXAuditMsg(msg.getWxPayMerchantId().getId(),
                msg.getManagerId() == null ? null : msg.getManagerId().getId(), msg.getMessage(), msg.getCreateTime());
    }
}
