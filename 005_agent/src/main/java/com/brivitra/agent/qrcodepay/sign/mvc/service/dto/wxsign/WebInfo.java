/*
 * Holds a merchant's operating website details: its domain, the website authorization letter, and
 * the APPID of the site or mobile app.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@FieldDefaults(level= AccessLevel.PRIVATE)
public class WebInfo {

    /**
     * 经营网站域名
     */
    @JSONField
    String domain;

    /**
     * 经营网站授权函
     */
    @JSONField
    String web_authorisation;

    /**
     * 经营网站或移动应用的APPID
     */
    @JSONField
    String web_appid;

}
