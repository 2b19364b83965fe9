/*
 * Response body for a merchant's fee-rate configuration: one basic setting plus a list of senior
 * settings. Lombok @Data generates getters, setters, equals, hashCode and toString for the outer
 * class and both nested classes.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class MerchantFeeRateResponse {

    private BasicFeeRateSetting basicSetting;

    private List<SeniorFeeRateSetting> seniorSettingList;

    private Boolean enableSetting;

    @Data
    public static class BasicFeeRateSetting {
        private Long id;

        private Long merchantId;

        private Integer payChannelId;

        private Byte payEntry;

        private BigDecimal feeRate;

        private BigDecimal payFeeRate;

        private BigDecimal commissionRate;
    }

    @Data
    public static class SeniorFeeRateSetting {

        private Long id;

        private Long merchantId;

        private Integer payChannelId;

        private Byte payEntry;

        private Byte payType;

        private String payTypeName;

        private BigDecimal feeRate;

        private BigDecimal payFeeRate;

        private BigDecimal commissionRate;
    }
}
