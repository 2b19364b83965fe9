/*
 * Lists the pay types of one detail record and rejects a null detail id before querying.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PufaMerchantPayTypeDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaMerchantPayTypeDTO;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 浦发 支付类型
 *
 */
@Component
public class PufaMerchantPayTypeQuery {

    @Autowired
    private PufaMerchantPayTypeDalMapper pufaMerchantPayTypeDalMapper;

    /**
     * 查找 支付类型列表
     */
    public List<PufaMerchantPayTypeDTO> searchPayTypeList(Long detailId) {
        // Throws NullPointerException with this message when detailId is null, so the mapper is
        // never called with null.
        Validate.notNull(detailId, "浦发详情id不能为空");

        return pufaMerchantPayTypeDalMapper.merchantPayType(detailId);
    }

}
