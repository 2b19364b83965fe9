package com.brivitra.agent.openapp.ddd.dal.dto;

import lombok.Data;

@Data
public class TigerGoodsDTO {

    // 商品名称
    private String goodsName;
    // 商品上架时间
    private String goodsListTime;
    // 销售规格
    private String sellSpecification;
    // 价格
    private String price;
    // 商品id
    private String goodsId;
    // 商品所属商家id
    private String merchantId;
    // 商家手机号
    private String merchantPhone;
    // 商家名称
    private String merchantName;
    // 商品链接
    private String goodsLink;
    // 归属商家id
    private Long hmqMerchantId;
    // 商品状态
    private Integer goodsStatus;
}
