/*
 * Lombok-generated data holder that pairs a sub-merchant id string with a Double limit value, with
 * getters, setters and both constructors.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MerchantWxPay {

    private String subMchId;

    private Double proraraLimit;
}
