package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantFeeRateDalMapper;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商户费率设置查询
 */
@Component
public class MerchantFeeRateQuery {

    @Autowired
    private MerchantFeeRateDalMapper merchantFeeRateDalMapper;

    /**
     * 常规配置: the first basic row of the merchant's channel and entry, null when there is none.
     */
    public MerchantFeeRateSettingDTO searchBasicSetting(Long merchantId, Integer payChannelId, Byte payEntry) {
        Objects.requireNonNull(merchantId, "商户id不能为空");
        List<MerchantFeeRateSettingDTO> dtoList = merchantFeeRateDalMapper.searchBasicSettingByMerchantId(merchantId, payChannelId, payEntry);
        return dtoList.isEmpty() ? null : dtoList.get(0);
    }

    /**
     * 高级设置
     */
    public List<MerchantFeeRateSettingDTO> searchSeniorSetting(Long merchantId, Integer payChannelId, Byte payEntry) {
        Objects.requireNonNull(merchantId, "商户id不能为空");
        return merchantFeeRateDalMapper.searchSeniorSettingByMerchantId(merchantId, payChannelId, payEntry);
    }
}
