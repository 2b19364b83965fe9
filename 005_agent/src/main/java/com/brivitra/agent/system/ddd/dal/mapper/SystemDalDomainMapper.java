/*
 * MyBatis mapper shared by the ISV, fee-rate-setting and operation-log repositories. The @Param
 * names are the parameter names the SQL mapping refers to.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.IsvFeeRateSettingRow;
import com.brivitra.agent.system.ddd.dal.dto.IsvInfoRow;
import com.brivitra.agent.system.ddd.domain.model.OperationLog;
import java.util.Date;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Row access for the system aggregates: ISVs, ISV fee rate settings and operation logs.
 */
public interface SystemDalDomainMapper {

    IsvInfoRow selectAliIsv(@Param("id") Long id);

    /**
     * Returns the number of rows changed. ALiIsvRepository ignores it, so an id that matches
     * nothing fails silently.
     */
    int updateAliIsvProrata(@Param("id") Long id, @Param("newProrata") Double newProrata, @Param("effectTime") Date effectTime);

    IsvInfoRow selectWxIsv(@Param("id") Long id);

    int updateWxIsvProrata(@Param("id") Long id, @Param("newProrata") Double newProrata, @Param("effectTime") Date effectTime);

    int insertOperationLog(@Param("log") OperationLog log);

    IsvFeeRateSettingRow selectFeeRateSetting(@Param("id") Long id);

    IsvFeeRateSettingRow selectFeeRateSettingByPay(@Param("isvId") Long isvId, @Param("payChannelId") Long payChannelId,
                                                   @Param("payEntry") Integer payEntry, @Param("payType") Integer payType);

    List<IsvFeeRateSettingRow> selectFeeRateSettingByIsvId(@Param("isvId") Long isvId);

    /**
     * IsvFeeRateSettingRepository.save reads row.getId() after this call, so the mapping must
     * write the generated key back into the row.
     */
    int insertFeeRateSetting(IsvFeeRateSettingRow row);

    int updateFeeRateSetting(IsvFeeRateSettingRow row);
}
