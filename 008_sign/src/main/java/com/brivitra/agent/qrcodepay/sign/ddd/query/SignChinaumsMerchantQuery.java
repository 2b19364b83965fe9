/*
 * Serves read-only lookups of merchant sign-up records through two injected mappers. The paged
 * list counts first and fetches rows only when there are matches. The detail is loaded first and
 * then given audit messages from a second mapper. That audit query is keyed by the merchant id
 * read from the loaded record, so it runs only after the first load succeeds.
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

@Component
public class SignChinaumsMerchantQuery {

    @Autowired
    private SignChinaumsMerchantDalMapper signChinaumsMerchantDalMapper;
    @Autowired
    private SignAuditMsgDalMapper signAuditMsgDalMapper;
    /**
     * 查询全部银联商务签约列表
     * @param condition
     * @return
     */
    public PagingResult searchAllForPage(SignChinaumsMerchantCondition condition) {
        // The result carries the condition's page number and size from the start. Total and items
        // are set only when the count is positive, so a zero count returns without running the
        // list query.
        PagingResult<SignChinaumsMerchantListDTO> pagingResult = new PagingResult<SignChinaumsMerchantListDTO>(condition.getPageNumber(), condition.getPageSize());
        Integer count = signChinaumsMerchantDalMapper.countAll(condition);
        if (count > 0){
            List<SignChinaumsMerchantListDTO> signChinaumsMerchantListDTOS = signChinaumsMerchantDalMapper.searchAllForPage(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(signChinaumsMerchantListDTOS);
        }
        return pagingResult;
    }

    /**
     * 查询签约详情及审核信息
     * @param merchantId
     * @return
     */
    public SignChinaumsMerchantInfoDTO SearchDetail(Long merchantId) {
        // The audit lookup below takes the merchant id from this loaded detail. A merchant without
        // a detail gives null.
        SignChinaumsMerchantInfoDTO signChinaumsMerchantInfoDTO = signChinaumsMerchantDalMapper.searchDetail(merchantId);
        if (signChinaumsMerchantInfoDTO == null) {
            return null;
        }
        // The audit condition pairs the fixed pay channel constant with the loaded record's
        // merchant id rather than the id passed in.
        SignAuditMsgQueryCondition signAuditMsgQueryCondition = new SignAuditMsgQueryCondition();
        signAuditMsgQueryCondition.setPayChannelId(PayChannelConstant.CHAINUMS.longValue());
        signAuditMsgQueryCondition.setMerchantId(signChinaumsMerchantInfoDTO.getMerchantId());
        // Whatever the audit query returns is stored as loseMsg on the same DTO that is then
        // returned.
        signChinaumsMerchantInfoDTO.setLoseMsg(signAuditMsgDalMapper.selectSignAuditMsgByMerchantIdAndPayChannelId(signAuditMsgQueryCondition));
        return signChinaumsMerchantInfoDTO;
    }
}
