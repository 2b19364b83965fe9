/*
 * Holds one pay order id for a query, with Lombok-generated accessors and constructors.
 */
package com.brivitra.agent.system.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
public class OrderIsExceptionRequest {

    /**
     * Primitive, so an unset id reads 0 and is never null.
     */
    private long payOrderId;
}
