package com.brivitra.agent.qrcode.mvc.dto;

import lombok.Data;

/**
 * ListAudioQrcodeDTO 播报器激活码列表页分页查询
 */
@Data
public class ListAudioQrcodeDTO {

    /**
     * 激活码id
     */
    private Long qrcodeId;
    /**
     * 二维码状态
     */
    private Byte qrcodeStatus;
    /**
     * 二维码名称
     */
    private String qrcodeName;


}
