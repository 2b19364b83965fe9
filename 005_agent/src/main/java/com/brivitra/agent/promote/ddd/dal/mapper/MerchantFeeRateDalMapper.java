package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商家费率配置
 *
 */
public interface MerchantFeeRateDalMapper {

    /**
     * 基本费率查询
     * @param merchantId 商户id
     * @param payChannelId 支付渠道
     * @param payEntry 支付入口
     * @return 基本配置列表
     */
    List<MerchantFeeRateSettingDTO> searchBasicSettingByMerchantId(@Param("merchantId") Long merchantId,
                                                                   @Param("payChannelId") Integer payChannelId,
                                                                   @Param("payEntry") Byte payEntry);

    /**
     * 高级费率查询
     * @param merchantId 商户id
     * @param payChannelId 支付渠道
     * @param payEntry 支付入口
     * @return  高级配置列表
     */
    List<MerchantFeeRateSettingDTO> searchSeniorSettingByMerchantId(@Param("merchantId")Long merchantId,
                                                                    @Param("payChannelId") Integer payChannelId,
                                                                    @Param("payEntry") Byte payEntry);
}
