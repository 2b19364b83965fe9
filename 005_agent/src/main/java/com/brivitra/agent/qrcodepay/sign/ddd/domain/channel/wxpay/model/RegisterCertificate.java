package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登记证书
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class RegisterCertificate {

    /**
     * 证书类型
     */
    private String certType;
    /**
     * 证书彩照
     */
    private String certCopy;
    /**
     * 证书编号
     */
    private String certNumber;
    /**
     * 证件有效期
     */
    private Term term;
}
