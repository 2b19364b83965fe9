package com.brivitra.agent.system.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An ISV's fee rate for one pay channel, entry and (for the senior setting) pay type. A setting
 * not stored yet is built with the key values only and the senior setting enabled.
 */
@Data
@NoArgsConstructor
public class IsvFeeRateSettingDTO {
    private Long id;
    private Long isvId;
    private Integer payChannelId;
    private Byte payEntry;
    private Byte payType;
    private BigDecimal feeRate;
    private BigDecimal payFeeRate;
    private BigDecimal commissionRate;
    private BigDecimal newFeeRate;
    private BigDecimal newPayFeeRate;
    private BigDecimal newCommissionRate;
    private Boolean enableSetting = true;
    private Boolean newEnableSetting = true;
    private Date effectiveTime;

    public IsvFeeRateSettingDTO(Long isvId, Integer payChannelId, Byte payEntry) {
        this.isvId = isvId;
        this.payChannelId = payChannelId;
        this.payEntry = payEntry;
    }

    public IsvFeeRateSettingDTO(Long isvId, Integer payChannelId, Byte payEntry, Byte payType) {
        this(isvId, payChannelId, payEntry);
        this.payType = payType;
    }
}
