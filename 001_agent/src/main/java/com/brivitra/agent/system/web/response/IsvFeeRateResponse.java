/*
 * Response bean pairing one basic fee-rate setting with a list of senior settings and a flag for
 * whether the senior ones apply. Lombok @Data generates the accessors, equals, hashCode and
 * toString for the outer class and both nested classes.
 */
package com.brivitra.agent.system.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class IsvFeeRateResponse {
    /**
     * 基础费率配置
     */
    private BasicFeeRateSetting basicSetting;
    /**
     * 高级费率设置
     */
    private List<SeniorFeeRateSetting> seniorSettingList;
    /**
     * 是否启用高级费率设置
     */
    private Boolean enableSetting;

    /**
     * 基础费率配置
     */
    @Data
    public static class BasicFeeRateSetting {
        private Long id;
        private Long isvId;
        private Integer payChannelId;
        private Byte payEntry;
        /**
         * BigDecimal keeps rate values as exact decimals, unlike the Double rates in the Alipay
         * responses.
         */
        private BigDecimal feeRate;
        private BigDecimal payFeeRate;
        private BigDecimal commissionRate;
    }

    /**
     * 高级费率设置
     */
    @Data
    public static class SeniorFeeRateSetting {
        private Long id;
        private Long isvId;
        private Integer payChannelId;
        private Byte payEntry;
        /**
         * A senior setting adds the pay type and its display name to the basic fields.
         */
        private Byte payType;
        private String payTypeName;
        private BigDecimal feeRate;
        private BigDecimal payFeeRate;
        private BigDecimal commissionRate;
    }
}
