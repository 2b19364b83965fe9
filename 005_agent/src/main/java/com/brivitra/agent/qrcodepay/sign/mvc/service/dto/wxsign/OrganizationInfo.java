package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 组织机构代码证信息
 **/

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationInfo {

    /**
     * 组织机构代码证图片
     */
    @JSONField(name = "organization_copy")
    private String organizationCodeScanningPart;

    /**
     * 组织机构代码
     */
    @JSONField(name = "organization_code")
    private String organizationCode;

    /**
     * 组织机构代码有效期开始
     */
    @JSONField(name = "org_period_begin")
    private String orgPeriodBegin;

    /**
     * 组织机构代码有效期截止
     */
    @JSONField(name = "org_period_end")
    private String orgPeriodEnd;
}
