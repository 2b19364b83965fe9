/*
 * Carries one merchant's signing record as a plain query result, grouping its validity period,
 * channel rates, fee floor, authorization record and status without any logic of its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * also compares the nested rate list and authorization record.
 */
@Data
public class SignBestPolyProdDto {

    /**
     * id
     */
    private Long id;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 是否滚动
     */
    private String renewFlag;
    /**
     * 开始日期
     */
    private String beginDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 结算费率
     */
    private List<PayChannelRateDTO> rateList;

    /**
     * 最小单笔结算服务费
     */
    private Double billingValue;

    /**
     * 三方同步地址
     */
    private String threePartsUrl;

    /**
     * 授权书
     */
    private AccreditRecordDTO accreditRecord;

    /**
     * 签约状态
     */
    private Integer status;

    /**
     * 自助端结算类型
     */
    private Byte settlementType;

}
