package com.brivitra.agent.qrcode.web.response;

import lombok.Data;

/**
 * 码牌扫码激活
 */
@Data
public class QrcodeActivateConfigResponse {

    /**
     * 码牌扫码激活地址
     */
    private String qrcodeActivateUrl;
}
