package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Description: 具体ISV费率查询Mapper
 */
public interface IsvFeeRateDalMapper {

    /**
     * 获取具体ISV的基础设置
     *
     * @param isvId ISV主键
     * @return IsvFeeRateSettingDTO
     */
    List<IsvFeeRateSettingDTO> searchBasicSettingByIsvId(@Param("isvId") Long isvId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);

    /**
     * 获取具体ISV的高级设置
     *
     * @param isvId ISV主键
     * @return IsvFeeRateSettingDTO
     */
    List<IsvFeeRateSettingDTO> searchSeniorSettingByIsvId(@Param("isvId") Long isvId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);
}
