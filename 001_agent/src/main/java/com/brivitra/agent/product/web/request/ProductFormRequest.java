/*
 * Carries id, status and description, all optional and unvalidated.
 */
package com.brivitra.agent.product.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProductFormRequest {

    private Long id;
    private Integer status;
    private String description;
}
