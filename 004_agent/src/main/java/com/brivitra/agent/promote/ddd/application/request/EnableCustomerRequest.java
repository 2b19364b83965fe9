/*
 * Wraps a single customer-service id as a request object, set through the one-argument constructor
 * or the setter.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class EnableCustomerRequest {
    private Long customerServiceId;

    public EnableCustomerRequest(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }
}
