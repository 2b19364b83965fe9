/*
 * One row of the audio QR code list from AudioMapper.
 */
package com.brivitra.agent.qrcode.mvc.dao.dto;

import lombok.Data;

/**
 * @name 语音码
 */
@Data
public class ListAudioQrcodeDTO {
    private Long qrcodeId;
    private Byte qrcodeStatus;
    private String qrcodeName;
}
