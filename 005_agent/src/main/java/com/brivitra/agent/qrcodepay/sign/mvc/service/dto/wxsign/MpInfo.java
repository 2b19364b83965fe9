package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 公众号信息
 **/

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MpInfo {

    /**
     * 公众号id
     */
    @JSONField
    private String mp_appid;

    /**
     * 子商户公众号id
     */

    @JSONField
    private String mp_sub_appid;

    /**
     * 图片媒体ID
     */
    @JSONField
    private List<String> mp_pics;


}
