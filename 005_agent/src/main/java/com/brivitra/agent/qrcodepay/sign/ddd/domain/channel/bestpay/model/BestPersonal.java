/*
 * Lombok generates the accessors, equals, hashCode and toString, plus a constructor taking every
 * field in declaration order, for the personal-application details of a bestpay signing: owner
 * login, operating period, shop province and city codes, business type and scope, contact,
 * registration number and application code.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.Date;

@Deprecated
@Data
@AllArgsConstructor
public class BestPersonal {

    /**
     * 负责人登录号
     */
    private String loginNo;
    /**
     * 营业生效日期
     */
    private Date operatingPeriodStartTime;
    /**
     * 营业结束日期
     */
    private Date operatingPeriodDeadline;
    /**
     * 营业期限是否长期
     */
    private Integer operatingPeriodIsLong;
    /**
     * 商户实体店地址省
     */
    private String provinceCode;
    /**
     * 商户实体店地址市
     */
    private String cityCode;
    /**
     * 营业类型
     */
    private String mccCode;
    /**
     * 本店经营范围
     */
    private String businessScope;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 联系人手机号
     */
    private String contactPhone;
    /**
     * 商户注册号码（三证合一）
     */
    private String registrationNumber;
    /**
     * 申请编号
     */
    private String applyCode;

    /**
     * Filled in later by SignBestMerchant.acceptPersonal through the generated setter, in the same
     * way that signedProd sets applyCode.
     */
    private String operatorNo;

}
