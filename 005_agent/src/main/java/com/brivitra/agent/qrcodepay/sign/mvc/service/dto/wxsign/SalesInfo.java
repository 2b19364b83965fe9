package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * 经营场景信息
 **/

@Data
public class SalesInfo {

    /**
     * 销售场景类型
     */
    @JSONField
    private List<String> sales_scenes_type;

    /**
     * 线下门店场景
     */
    @JSONField
    private BizStoreInfo biz_store_info;

    /**
     * 公众号场景
     */
    @JSONField
    private MpInfo mp_info;

    /**
     * 小程序场景
     */
    @JSONField
    private MiniProgramInfo mini_program_info;

    /**
     * 移动应用场景
     */
    @JSONField
    private AppInfo app_info;

    /**
     * 网站场景
     */
    @JSONField
    private WebInfo web_info;

    /**
     * 企业微信场景
     */
    @JSONField
    private WeworkInfo wework_info;
}
