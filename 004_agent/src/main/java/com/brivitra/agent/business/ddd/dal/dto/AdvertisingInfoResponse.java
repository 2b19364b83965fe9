/*
 * Carries the details of one advertisement in a plan, with its links, copy, type codes and
 * third-party source, and Lombok generates its accessors.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import lombok.Data;

/**
 * 计划广告详情
 *
 */
@Data
public class AdvertisingInfoResponse {

    /** 广告id */
    private Long advertisingId;

    /** 名称 */
    private String name;

    /** 广告链接 */
    private String advertisingUrl;

    /** 图片链接 */
    private String imageUrl;

    /** 图片跳转链接 */
    private String imageLink;

    /** 广告文案 */
    private String explanation;

    /** 广告类型 */
    private Integer type;

    /** 来源类型 */
    private Integer sourceType;

    /** 第三方广告id */
    private Long thirdSourceId;

    /**
     * Name of the third-party source whose id is held in thirdSourceId.
     */
    private String thirdSourceName;
}
