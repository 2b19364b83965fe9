package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 解绑音箱条件模型
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AudioQrcodeUntiedCondition {

    /**
     * 二维码id
     */
    private String qrcodeId;

    /**
     * 音箱产品id
     */
    private Long audioQrcodeRefId;

    /**
     * 商户id
     */
    private Long merchantId;

}
