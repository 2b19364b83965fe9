/*
 * Reads an isv's fee-rate settings for one channel and pay entry. When rows are missing, the
 * results are padded with default DTOs. So the basic lookup always returns an object, and the
 * senior list always includes the scan and micro pay types even before any setting is saved.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingDTO;
import com.brivitra.agent.system.ddd.dal.mapper.IsvFeeRateDalMapper;
import com.brivitra.domain.shared.model.PayType;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 费率配置查询service
 *
 */
@Component
public class IsvFeeRateQuery {
    private final IsvFeeRateDalMapper isvFeeRateDalMapper;

    @Autowired
    public IsvFeeRateQuery(IsvFeeRateDalMapper isvFeeRateDalMapper) {
        this.isvFeeRateDalMapper = isvFeeRateDalMapper;
    }

    /**
     * 查询指定支付提供商的基础费率配置信息
     * @param isvId
     * @param payChannelId
     * @param payEntry
     * @return
     */
    public IsvFeeRateSettingDTO searchBasicSetting(Long isvId, Integer payChannelId, Byte payEntry) {
        // All three keys are required; Assert.notNull throws IllegalArgumentException with the
        // given message.
        Assert.notNull(isvId, "支付提供商id不能为空");
        Assert.notNull(payChannelId, "支付渠道id不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<IsvFeeRateSettingDTO> settingList = isvFeeRateDalMapper.searchBasicSettingByIsvId(isvId, payChannelId, payEntry);
        // When several rows match, only the first is used.
        return settingList.isEmpty() ?
                //若提供商尚未进行费率配置，则新建一个默认的费率配置
                new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry) : settingList.get(0);
    }

    /**
     * 查询指定支付提供商的高级设置列表
     * @param isvId
     * @param payChannelId
     * @param payEntry
     * @return
     */
    public List<IsvFeeRateSettingDTO> searchSeniorSetting(Long isvId, Integer payChannelId, Byte payEntry) {
        Assert.notNull(isvId, "支付提供商id不能为空");
        Assert.notNull(payChannelId, "支付渠道id不能为空");
        Assert.notNull(payEntry, "支付方式不能为空");
        List<IsvFeeRateSettingDTO> list = isvFeeRateDalMapper.searchSeniorSettingByIsvId(isvId, payChannelId, payEntry);
        // Collects the pay types already stored. A row with a null pay type would throw here.
        Set<Integer> payTypeSet = list.stream().map(dto -> dto.getPayType().intValue()).collect(Collectors.toSet());
        // A scan-pay default is put at index 0. This inserts into the mapper's list, which must
        // therefore be mutable.
        if (!payTypeSet.contains(PayType.SCAN_PAY.value)) {
            list.add(0, new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry, (byte) PayType.SCAN_PAY.value));
        }
        if (!payTypeSet.contains(PayType.MICRO_PAY.value)) {
            IsvFeeRateSettingDTO dto = new IsvFeeRateSettingDTO(isvId, payChannelId, payEntry, (byte) PayType.MICRO_PAY.value);
            // The micro-pay default goes at index 1 when that exists, otherwise at the end. No
            // rows gives [scan, micro]. One other type X gives [scan, X], then [scan, micro, X].
            if (list.size() >= 2) {
                list.add(1, dto);
            } else {
                list.add(dto);
            }
        }
        return list;
    }
}
