package com.brivitra.agent.qrcode.mvc.dto;

import lombok.Data;

import java.util.List;

/**
 * ListQrcodeInfoDTO 获取二维码基本信息
 */
@Data
public class ListQrcodeInfoDTO {

    /**
     * 二维码id
     */
    private String qrcodeId;
    /**
     * 二维码名称
     */
    private String qrcodeName;
    /**
     * 二维码描述
     */
    private String detail;
    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 商户id
     */
    private List  merchantId;

}
