/*
 * Commission total for one pay channel, given by channel id and name, held as BigDecimal.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PayChannelCommissionDTO {

    private String payChannelName;

    private BigDecimal commission;

    private Long payChannelId;
}
