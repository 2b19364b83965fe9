/*
 * Plain data holder for one store's merchant details, with ids, region, link and creation time all
 * kept as strings.
 */
package com.brivitra.agent.openapp.ddd.dal.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class TigerStoreDTO {

    private Long properities;
    // 商家名称
    private String merchantName;
    // 商家手机号
    private String merchantPhone;
    // 商家id
    private String merchantId;
    // 地域
    private String region;
    // 商家链接
    private String merchantUrl;
    // 创建时间
    private String createTime;
    // 归属商家名称
    private String hmqMerchantName;
    // 归属商家id
    private Long hmqMerchantId;
}
