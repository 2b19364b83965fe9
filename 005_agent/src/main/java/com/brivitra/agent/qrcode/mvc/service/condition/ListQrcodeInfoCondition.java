package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.Data;

/**
 * 语音设备码对应的二维码信息条件
 */
@Data
public class ListQrcodeInfoCondition {

    /**
     * 语音设备码
     */
    private String deviceNum;
}
