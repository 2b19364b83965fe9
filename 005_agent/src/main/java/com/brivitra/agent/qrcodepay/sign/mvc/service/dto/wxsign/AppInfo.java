/*
 * Describes the online marketing area, with its app IDs and screenshots, in snake_case JSON keys.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 线上营销活动及服务专区
 *
 */
@Data
@Builder
public class AppInfo {
    /**
     * APPID (string)
     */
    @JSONField
    private String app_appid;
    /**
     * 二级服务商自有 APPID (string)
     */
    @JSONField
    private String app_sub_appid;
    /**
     * 营销及服务专区截图 (array of string)
     */
    @JSONField
    private List<String> app_pics;

    /**
     * Declared by hand because the explicit constructor below stops Lombok from generating an
     * empty one.
     */
    public AppInfo() {
    }

    public AppInfo(String app_appid, String app_sub_appid, List<String> app_pics) {
        this.app_appid = app_appid;
        this.app_sub_appid = app_sub_appid;
        this.app_pics = app_pics;
    }
}
