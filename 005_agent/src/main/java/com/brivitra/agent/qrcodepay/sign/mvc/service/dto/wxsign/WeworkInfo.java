/*
 * Holds a merchant's enterprise WeChat details: the corp ID, the sub-merchant corp ID and a list
 * of picture material strings.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@FieldDefaults(level = AccessLevel.PRIVATE)
public class WeworkInfo {

    /**
     * 企业ID（corpid）
     */
    @JSONField
    String corp_id;

    /**
     * 子商户企业ID（corpid）
     */
    @JSONField
    String sub_corp_id;

    /**
     * 企业微信图片素材
     */
    @JSONField
    List<String> wework_pics;

}
