/*
 * Merchant counts for today and in total, both nullable Integer.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantStatisticsDTO {

    private Integer todayMerchantCount;

    private Integer totalMerchantCount;
}
