/*
 * Wraps a single customer-service id as a request object; equality and hash code depend only on
 * that id.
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
public class DisableCustomerRequest {
    private Long customerServiceId;

    public DisableCustomerRequest(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }
}
