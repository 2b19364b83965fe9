/*
 * Returns the pay-type rows for one detail record straight from the DAL mapper, after rejecting a
 * null detail id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PufaMerchantPayTypeDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaMerchantPayTypeDTO;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class PufaMerchantPayTypeQuery {
    @Autowired
    private PufaMerchantPayTypeDalMapper pufaMerchantPayTypeDalMapper;

    public List<PufaMerchantPayTypeDTO> searchPayTypeList(Long detailId) {
        // Validate.notNull throws NullPointerException with this message, so no query runs for a
        // null id.
        Validate.notNull(detailId, "浦发详情id不能为空");
        return pufaMerchantPayTypeDalMapper.merchantPayType(detailId);
    }
}
