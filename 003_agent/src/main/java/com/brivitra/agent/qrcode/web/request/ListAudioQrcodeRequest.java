package com.brivitra.agent.qrcode.web.request;

import com.brivitra.agent.base.web.request.Page;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 语音设备二维码列表（分页）
 */
@Data
public class ListAudioQrcodeRequest {

    /**
     * 商户id
     */
    @NotNull(message = "商户id不能为空")
    private Long merchantId;

    /**
     * 分页信息，为空时按默认分页
     */
    private Page page;
}
