/*
 * Pairs a manager id with a merchant id; the all-arguments constructor takes them in that order,
 * both boxed and nullable.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class EnableSeniorFeeRateSettingForSelfRequest {
    private Long managerId;
    private Long merchantId;
}
