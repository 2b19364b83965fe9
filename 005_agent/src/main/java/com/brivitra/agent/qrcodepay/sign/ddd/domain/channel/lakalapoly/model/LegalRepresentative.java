package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * 拉卡拉聚合法人代表信息
 *
 */
@Deprecated
@Data
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class LegalRepresentative {

    /**
     * 法人代表/联系人姓名
     */
    private String name;

    /**
     * 身份证件类型 1： 身份证； 2： 营业执照；3： 法人代表身份证；4： 法人代表居住证；
     */
    private Byte certificateType;

    /**
     * 证件号码
     */
    private String certificateNumber;

    /**
     * 证件有效期始
     */
    private Date certificateStart;

    /**
     * 证件有效期至（有效期为1.无 或 2.长期 无需传证件有效期，则传空）
     */
    private Date certificateEnd;

    /**
     * 证件有效期是否为长期有效 0： 否；1： 是；
     */
    private Integer certificateIsLong;

    /**
     * 联系人手机号码
     */
    private String contactMobile;
}
