/*
 * Groups the signing subject's identity data: a subject type, an authorization letter copy, and
 * nested business license, legal person, organization, micro business, personal card and ultimate
 * beneficial owner objects.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class SubjectInfo {

    /**
     * 主体类型
     */
    @JSONField
    private String subject_type;

    /**
     * 营业执照信息
     */
    @JSONField
    private BusinessLicenseInfo business_license_info;

    /**
     * 法人信息
     */
    @JSONField
    private CertificateInfo certificate_info;

    /**
     * 组织机构信息
     */
    @JSONField
    private OrganizationInfo organization_info;

    /**
     * 经营者/法人授权函（证书授权函）
     */
    @JSONField
    private String certificate_letter_copy;

    /**
     * 小微商户信息
     */
    @JSONField
    private MicroBizInfo micro_biz_info;

    /**
     * 个人卡信息
     */
    @JSONField
    private IdentityInfo identity_info;

    /**
     * 最终受益人(UBO)信息
     */
    @JSONField
    private UboInfo ubo_info;

}
