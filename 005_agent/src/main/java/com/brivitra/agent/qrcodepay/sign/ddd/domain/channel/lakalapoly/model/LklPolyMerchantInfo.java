package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 拉卡拉聚合商户信息
 *
 */
@Deprecated
@Data
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class LklPolyMerchantInfo {

    /**
     * 拉卡拉聚合商户名称
     */
    private String lakalaMerchantName;

    /**
     * 经营名称
     */
    private String bizName;

    /**
     * 营业执照号码
     */
    private String businessLicenseNumber;

    /**
     * 商户营业地址
     */
    private Address address;

    /**
     * 经营类目（MCC码）
     */
    private String mccCode;

    /**
     * 经营范围
     */
    private String bizContent;

    /**
     * 法人代表信息
     */
    private LegalRepresentative legalRepresentative;

    /**
     * 商户类型 1： 个人 3：个体户 5：企业商户7：政府
     */
    private Byte merchantType;
}
