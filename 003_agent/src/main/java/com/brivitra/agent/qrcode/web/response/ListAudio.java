/*
 * List item for a voice device linked to a QR code, with the link id, device number and status.
 */
package com.brivitra.agent.qrcode.web.response;

import lombok.Data;

@Data
public class ListAudio {
    /**
     * 二维码与语音设备关联id
     */
    private Long audioQrcodeRefId;
    /**
     * 设备号
     */
    private String deviceNum;
    private Byte status;
}
