package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description: 拉卡拉新建商户信息
 */
@Data
@AllArgsConstructor
public class LklPolyMerchantInfo {

    /**
     * 拉卡拉商户名称
     */
    private String lakalaMerchantName;

    /**
     * 商户简称
     */
    private String bizName;

    /**
     * 营业执照编号
     */
    private String businessLicenseNumber;

    /**
     * 商户地址
     */
    private Address address;

    /**
     * 经营类目MCC号
     */
    private String mccCode;

    /**
     * 规范的经营内容
     */
    private String bizContent;

    /**
     * 法定代表人信息
     */
    private LegalRepresentative legalRepresentative;

    /**
     * 商户类型
     */
    private Byte merchantType;
}
