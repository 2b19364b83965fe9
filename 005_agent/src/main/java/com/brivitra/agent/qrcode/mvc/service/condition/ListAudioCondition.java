package com.brivitra.agent.qrcode.mvc.service.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 列出音箱条件
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ListAudioCondition {

    /**
     * 第三方二维码id
     */
    private Long qrcodeId;

    /**
     * 商户id
     */
    private Long merchantId;
}
