/*
 * Carries a single isvId; Lombok generates accessors, both constructors, equals, hashCode and
 * toString, so it serves as a plain request body.
 */
package com.brivitra.agent.system.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class EnableSeniorFeeRateSettingRequest {

    private Long isvId;

}
