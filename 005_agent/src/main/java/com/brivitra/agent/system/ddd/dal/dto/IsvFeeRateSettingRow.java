/*
 * Flat row for isv_fee_rate_setting. Ids and pay codes are plain numbers, the current and new rate
 * triples are BigDecimal, and the enable flags are Byte. IsvFeeRateSettingRepository writes the
 * flags as 1 for true and 0 for false, and leaves them null when unset.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * One isv_fee_rate_setting row as the repository reads and writes it.
 */
@Data
public class IsvFeeRateSettingRow {
    private Long id;
    private Long isvId;
    private Long payChannelId;
    private Integer payEntry;
    private Integer payType;
    private BigDecimal feeRate;
    private BigDecimal payFeeRate;
    private BigDecimal commissionRate;
    private BigDecimal newFeeRate;
    private BigDecimal newPayFeeRate;
    private BigDecimal newCommissionRate;
    private Byte enableSetting;
    private Byte newEnableSetting;
    private Date effectiveTime;
}
