/*
 * Returned entry pairing a QR code id with its status and name.
 */
package com.brivitra.agent.qrcode.web.response;

import lombok.Data;

/**
 * 返回实体类
 */
@Data
public class ListAudioQrcodeResponse {

    private Long qrcodeId;
    private Byte qrcodeStatus;
    private String qrcodeName;

}
