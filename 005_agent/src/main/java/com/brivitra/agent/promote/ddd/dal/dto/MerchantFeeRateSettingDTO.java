/*
 * Fee rate setting for one merchant, by pay channel, entry and pay type, with fee, pay fee and
 * commission rates and an effective time.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantFeeRateSettingDTO {

    private Byte payType;

    private Integer enableSetting;

    private Long id;

    private Long merchantId;

    private Integer payChannelId;

    private Byte payEntry;

    private String payTypeName;

    private BigDecimal feeRate;

    private BigDecimal payFeeRate;

    private BigDecimal commissionRate;

    private Date effectiveTime;

    /**
     * Fills only the five key fields; id, payTypeName, the three rates and effectiveTime stay null
     * until set. The Lombok no-argument constructor is still available as well.
     */
    public MerchantFeeRateSettingDTO(Long merchantId, Integer payChannelId, Byte payEntry, Byte payType, Integer enableSetting) {
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.payEntry = payEntry;
        this.payType = payType;
        this.enableSetting = enableSetting;
    }
}
