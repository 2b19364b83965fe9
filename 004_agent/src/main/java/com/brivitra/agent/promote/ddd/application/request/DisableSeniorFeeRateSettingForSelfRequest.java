/*
 * Pairs a manager id with a merchant id; its fields match
 * EnableSeniorFeeRateSettingForSelfRequest, yet the two types never compare equal.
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
public class DisableSeniorFeeRateSettingForSelfRequest {
    private Long managerId;
    private Long merchantId;
}
