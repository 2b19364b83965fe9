/*
 * Response pairing a pay channel's display name with its commission value.
 */
package com.brivitra.agent.promote.web.response;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayChannelCommissionResponse {
    private String payChannelName;

    private BigDecimal commission;
}
