/*
 * Reads merchant signing data: a paged list driven by a condition object, and one merchant's
 * signing detail. The list method counts first and skips the row query when nothing matches. The
 * detail method never returns null and substitutes an empty DTO instead.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.MerchantSignedDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 商户签约 查询
 * </p>
 *
 */
@Component
public class MerchantSignedQuery {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignedQuery.class);

    @Autowired
    private MerchantSignedDalMapper merchantSignedDalMapper;

    /**
     * 商户签约详情列表
     */
    public PagingResult<MerchantSignedDTO> queryMerchantSignedList(MerchantSignedCondition condition) {
        // Logs the whole condition as JSON at info level on every list call.
        log.info(JSON.toJSONString(condition));
        int count = merchantSignedDalMapper.countMerchantSigned(condition);
        // Starts as the shared immutable empty list, so with a zero count the result holds that
        // list and it must not be modified.
        List<MerchantSignedDTO> items = Collections.EMPTY_LIST;
        if (count > 0) {
            items = merchantSignedDalMapper.selectMerchantSigned(condition);
        }
        // The result is built from the total and the item list with the two-argument constructor.
        return new PagingResult<>(count, items);
    }

    /**
     * 商户签约详情信息
     */
    public MerchantSignedDTO queryMerchantSignedInfo(Long merchantId) {
        MerchantSignedDTO dto = merchantSignedDalMapper.selectMerchantSignedInfo(merchantId);
        // A missing merchant yields an empty DTO, so callers cannot test for null to detect
        // absence.
        if (dto == null) {
            dto = new MerchantSignedDTO();
        }
        return dto;
    }


}
