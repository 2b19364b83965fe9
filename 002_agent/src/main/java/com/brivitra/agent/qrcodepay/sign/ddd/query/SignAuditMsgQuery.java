/*
 * Declares four POST lookups of sign-up audit messages that all take the same
 * SignAuditMsgQueryCondition and differ only in path and element type. Two return
 * SignAuditMsgListDTO lists, while the other two return the channel model types BestpolyAuditMsg
 * and TUnionAuditMsg directly. Because the condition type is shared, a change to it affects every
 * lookup here.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestpolyAuditMsg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.TUnionAuditMsg;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description :入驻审核消息
 */
@RequestMapping("/mobilepay-sign-audit-msg-query")
public interface SignAuditMsgQuery {


    /**
     * 查询审核消息
     * @param auditMsgQueryCondition 查询审核信息
     * @return 审核消息DTO
     */
    @RequestMapping(value = "/select-sign-audit-msg-by-merchantid-and-pay-channelid", method = RequestMethod.POST)
    List<SignAuditMsgListDTO> selectSignAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition  auditMsgQueryCondition);

    /**
     * Takes the same condition and returns the same result type as the lookup above, so only the
     * method, and thus the path, separates the two.
     */
    @RequestMapping(value = "/select-sign-lkl-audit-msg-by-merchantid-and-pay-channelid", method = RequestMethod.POST)
    List<SignAuditMsgListDTO> selectSignLklAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition  auditMsgQueryCondition);

    /**
     * Returns the domain model BestpolyAuditMsg rather than a DTO, so any change to that model
     * also changes this endpoint's response shape.
     */
    @RequestMapping(value = "/select-sign-best-audit-msg-by-merchantid-and-pay-channelid", method = RequestMethod.POST)
    List<BestpolyAuditMsg> selectSignBestAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition  auditMsgQueryCondition);

    /**
     * Likewise returns the TUnionAuditMsg model directly, not a DTO.
     */
    @RequestMapping(value = "/select-sign-t-union-audit-msg-by-merchantid-and-pay-channelid", method = RequestMethod.POST)
    List<TUnionAuditMsg> selectSignTUnionAuditMsgByMerchantIdAndPayChannelId(SignAuditMsgQueryCondition  auditMsgQueryCondition);

}
