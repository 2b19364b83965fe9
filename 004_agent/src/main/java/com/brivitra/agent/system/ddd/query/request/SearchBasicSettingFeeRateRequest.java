/*
 * Groups isv, pay channel and pay entry criteria for a fee-rate query, with Lombok accessors,
 * value equality and constructors.
 */
package com.brivitra.agent.system.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter @Setter
@EqualsAndHashCode @ToString
@NoArgsConstructor
public class SearchBasicSettingFeeRateRequest {

    /**
     * Boxed types let each criterion stay null when it is not given.
     */
    private Long isvId;

    private Integer payChannelId;

    private Byte payEntry;

}
