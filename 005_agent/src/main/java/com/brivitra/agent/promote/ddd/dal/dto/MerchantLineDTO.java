/*
 * One point of a merchant line chart: a text date with new and current counts.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantLineDTO {

    private String dateTime;

    private Integer newCount;

    private Integer currentCount;
}
