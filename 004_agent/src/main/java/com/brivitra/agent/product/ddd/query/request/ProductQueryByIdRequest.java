/*
 * Holds the scenic applet id that getDetailById takes to fetch one detail.
 */
package com.brivitra.agent.product.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProductQueryByIdRequest {

    private Long scenicAppletId;

}
