/*
 * Region entry with an id, a name and pId; Lombok derives the accessor names from pId as written.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

/**
 * 地区信息
 */
@Getter
@Setter
public class MerchantRegionInfoResponse {

    private Integer id;

    private String name;

    private Integer pId;
}
