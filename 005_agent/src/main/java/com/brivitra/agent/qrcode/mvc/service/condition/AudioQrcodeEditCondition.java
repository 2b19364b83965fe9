package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 编辑音箱条件模型
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AudioQrcodeEditCondition {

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
