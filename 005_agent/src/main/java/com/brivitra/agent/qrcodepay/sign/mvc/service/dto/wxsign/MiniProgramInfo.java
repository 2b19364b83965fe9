package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 小程序信息(可选)
 * 微信小程序
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MiniProgramInfo {
    
    /**
     * 小程序APPID
     */
    @JSONField
    private String mini_program_appid;
    
    /**
     * 子商户APPID
     */
    @JSONField
    private String mini_program_sub_appid;
    
    /**
     * 图片id，图片上传API获得
     */
    @JSONField
    private List<String> mini_program_pics;
}
