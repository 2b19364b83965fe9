package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 经营内容（仅小微商户支持）
 */
@Data
public class MicroOnlineInfo {
    
    /**
     * 平台店铺名称
     */
    @JSONField
    private String micro_online_store;
    
    /**
     * 经营主体名称
     */
    @JSONField
    private String micro_ec_name;
    
    /**
     * 经营二维码
     * 图片id，图片上传API获得
     */
    @JSONField
    private String micro_qrcode;
    
    /**
     * 经营链接
     */
    @JSONField
    private String micro_link;
}
