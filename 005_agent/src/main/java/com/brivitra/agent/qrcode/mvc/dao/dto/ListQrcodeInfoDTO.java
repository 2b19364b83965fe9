/*
 * Per-code info row that AudioMapper.listQrcodeInfo returns for a device number.
 */
package com.brivitra.agent.qrcode.mvc.dao.dto;

import lombok.Data;

import java.util.List;

/**
 * @name 语音码列表散码信息
 */
@Data
public class ListQrcodeInfoDTO {

    private String qrcodeId;
    private String qrcodeName;
    private String detail;
    private String storeName;
    private String merchantName;
    /**
     * A raw List, so the element type is not fixed here.
     */
    private List merchantId;
}
