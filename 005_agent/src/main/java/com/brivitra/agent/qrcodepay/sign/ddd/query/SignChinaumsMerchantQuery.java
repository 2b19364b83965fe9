/*
 * Reads merchants for the CHAINUMS pay channel: a paged list filtered by a condition object, and a
 * detail view that adds the audit message stored for that merchant and channel. Both methods only
 * read through the two DAL mappers and keep no state between calls.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignAuditMsgDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignChinaumsMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignChinaumsMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignChinaumsMerchantQuery {

    @Autowired
    private SignChinaumsMerchantDalMapper signChinaumsMerchantDalMapper;
    @Autowired
    private SignAuditMsgDalMapper signAuditMsgDalMapper;

    /**
     * 分页查询银联商户
     * @param condition 分页参数 、查询条件
     * @return 商户列表
     */
    public PagingResult searchAllForPage(SignChinaumsMerchantCondition condition) {
        // Page number and size are taken from the condition itself, which also carries the filters
        // passed to both the count and the list query.
        PagingResult<SignChinaumsMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        Integer count = signChinaumsMerchantDalMapper.countAll(condition);
        List<SignChinaumsMerchantListDTO> signChinaumsMerchantListDTOS;
        // The list query runs only when the count is positive; for zero matches neither total nor
        // items is set on the result, so they keep whatever PagingResult starts with.
        if (count > 0) {
            signChinaumsMerchantListDTOS = signChinaumsMerchantDalMapper.searchAllForPage(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(signChinaumsMerchantListDTOS);
        }
        return pagingResult;
    }

    /**
     * 银联商户详情
     * @param merchantId 商户ID
     * @return 商户信息
     */
    public SignChinaumsMerchantInfoDTO SearchDetail(Long merchantId) {
        SignChinaumsMerchantInfoDTO signChinaumsMerchantInfoDTO = signChinaumsMerchantDalMapper.searchDetail(merchantId);
        if (signChinaumsMerchantInfoDTO == null) {
            return null;
        }
        // The audit message lookup is keyed by pay channel and merchant; the merchant id comes
        // from the loaded detail row, which is only reached when a row was found.
        SignAuditMsgQueryCondition signAuditMsgQueryCondition = new SignAuditMsgQueryCondition();
        signAuditMsgQueryCondition.setPayChannelId(PayChannelConstant.CHAINUMS.longValue());
        signAuditMsgQueryCondition.setMerchantId(signChinaumsMerchantInfoDTO.getMerchantId());
        // The audit mapper's result is stored as loseMsg on the DTO that is returned.
        signChinaumsMerchantInfoDTO.setLoseMsg(signAuditMsgDalMapper.selectSignAuditMsgByMerchantIdAndPayChannelId(signAuditMsgQueryCondition));
        return signChinaumsMerchantInfoDTO;
    }
}
