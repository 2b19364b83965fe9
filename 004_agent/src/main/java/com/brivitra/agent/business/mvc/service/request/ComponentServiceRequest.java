/*
 * Wraps one role id. It is a primitive long, so the no-arg constructor leaves it 0.
 */
package com.brivitra.agent.business.mvc.service.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ComponentServiceRequest {

    private long roleId;
}
