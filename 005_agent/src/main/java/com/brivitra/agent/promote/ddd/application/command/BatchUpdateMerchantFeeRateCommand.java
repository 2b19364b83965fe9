/*
 * Bundles a manager id and a merchant id list with one basic FeeRateSetting and a list of senior
 * ones; each FeeRateSetting names a pay channel, entry and type with three BigDecimal rates.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

/**
 * 批量设置商户费率: one basic setting and the senior settings, applied to every listed merchant.
 */
@Data
@NoArgsConstructor
public class BatchUpdateMerchantFeeRateCommand {

    private Long managerId;

    private List<Long> merchantIdList;

    private FeeRateSetting basicFeeRateSetting;

    private List<FeeRateSetting> seniorSettingList;

    /**
     * The all-args constructor takes managerId, payChannelId, payEntry, payType, feeRate,
     * payFeeRate and commissionRate in that order.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class FeeRateSetting {

        private Long managerId;

        private Integer payChannelId;

        private Byte payEntry;

        private Byte payType;

        private BigDecimal feeRate;

        private BigDecimal payFeeRate;

        private BigDecimal commissionRate;
    }
}
