/*
 * Sets fee, pay-fee and commission rates as BigDecimals for one pay channel, entry and type; it
 * holds both a single merchantId and a merchantIdList, plus a record id.
 */
package com.brivitra.agent.promote.ddd.application.command;

import java.util.List;
import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UpdateMerchantFeeRateCommand {

    private Long managerId;

    private Long merchantId;

    private BigDecimal feeRate;

    private BigDecimal payFeeRate;

    private BigDecimal commissionRate;

    private Integer payChannelId;

    private Byte payEntry;

    private Byte payType;

    private Long id;

    private List<Long> merchantIdList;
}
