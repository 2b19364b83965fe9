package com.brivitra.agent.product.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A merchant's request to use a product, with the merchant and its agent.
 */
@Data
public class ProductDTO {
    private Long id;
    private Long productId;
    private String productName;
    private Long merchantId;
    private String merchantName;
    private Long agentId;
    private String agentName;
    private Integer status;
    private Integer enable;
    private Date createTime;
    private Date updateTime;
}
