/*
 * Paging query whose filters are all optional and unvalidated.
 */
package com.brivitra.agent.product.web.request;

import com.brivitra.commons.request.PageRequest;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProductQueryRequest extends PageRequest {

    private Long id;
    private Long agentId;
    private Long productId;
    private String agentName;
    private String merchantName;
    private Integer statusValue;
    /**
     * status takes a list of Integer codes, while statusValue holds just one.
     */
    private List<Integer> status;
    private String roleType;
}
