package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantFeeRateDalMapper;
import com.brivitra.domain.shared.model.PayType;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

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
     * 高级设置: scan pay first and micro pay second, an unsaved default standing in for each that has no
     * row, as IsvFeeRateQuery lists them.
     */
    public List<MerchantFeeRateSettingDTO> searchSeniorSetting(Long merchantId, Integer payChannelId, Byte payEntry) {
        Objects.requireNonNull(merchantId, "商户id不能为空");
        List<MerchantFeeRateSettingDTO> list = merchantFeeRateDalMapper.searchSeniorSettingByMerchantId(merchantId, payChannelId, payEntry);
        Set<Integer> payTypeSet = list.stream().map(dto -> dto.getPayType().intValue()).collect(Collectors.toSet());
        // a default shows the switch of the stored rows, or enabled, as a new setting starts
        Integer enableSetting = list.isEmpty() ? 1 : list.get(0).getEnableSetting();
        if (!payTypeSet.contains(PayType.SCAN_PAY.value)) {
            list.add(0, new MerchantFeeRateSettingDTO(merchantId, payChannelId, payEntry, (byte) PayType.SCAN_PAY.value, enableSetting));
        }
        if (!payTypeSet.contains(PayType.MICRO_PAY.value)) {
            list.add(1, new MerchantFeeRateSettingDTO(merchantId, payChannelId, payEntry, (byte) PayType.MICRO_PAY.value, enableSetting));
        }
        return list;
    }
}
