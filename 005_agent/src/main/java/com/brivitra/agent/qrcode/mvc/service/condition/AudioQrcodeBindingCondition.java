package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.Data;

/**
 * 语音绑定箱条件模型
 */
@Data
public class AudioQrcodeBindingCondition {

    /**
     * 二维码id
     */
    private String qrcodeId;

    /**
     * 设备码
     */
    private String deviceNum;

    /**
     * 商户id
     */
    private Long merchantId;

}
