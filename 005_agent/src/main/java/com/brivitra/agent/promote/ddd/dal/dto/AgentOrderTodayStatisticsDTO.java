/*
 * Today's order count, with the amount kept as a String rather than a number.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentOrderTodayStatisticsDTO {

    private Integer todayOrderCount;

    private String todayAmount;
}
