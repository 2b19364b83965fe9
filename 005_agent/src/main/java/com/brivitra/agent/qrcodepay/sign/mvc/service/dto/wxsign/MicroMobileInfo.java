package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 无照经营（仅小微商户支持）
 */
@Data
public class MicroMobileInfo {
    
    /**
     * 地摊经营点名称
     */
    @JSONField
    private String micro_mobile_name;
    
    /**
     * 城市
     */
    @JSONField
    private String micro_mobile_city;
    
    /**
     * 地摊经营点地址
     */
    @JSONField
    private String micro_mobile_address;
    
    /**
     * 图片id，图片上传API获得
     */
    @JSONField
    private List<String> micro_mobile_pics;
}
