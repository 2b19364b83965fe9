/*
 * Holds the settlement bank account details for a signing request. fastjson writes the annotated
 * fields under snake_case keys such as account_number and bank_address_code. bankCardFront,
 * accountName and verifyResult have no annotation, so they keep their Java names. accountNumber
 * also carries @EncryptField.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.annotation.EncryptField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class WxSignSettlementDTO {


    /**
     * 结算银行账户类型
     */
    @JSONField(name = "account_type")
    private String accountType;
    /**
     * 银行账户证件正面照片
     */
    private String bankCardFront;
    /**
     * 开户银行账户名
     */
    private String accountName;
    /**
     * 开户银行账号
     * @EncryptField 加密字段
     */
    @EncryptField
    @JSONField(name = "account_number")
    private String accountNumber;
    /**
     * 开户银行
     */
    @JSONField(name = "account_bank")
    private String accountBank;
    /**
     * 开户银行所在地-市
     */
    @JSONField(name = "bank_address_code")
    private String cityOfAccountBank;
    /**
     * 开户银行网点名称
     */
    @JSONField(name = "bank_name")
    private String accountBankBranch;
    /**
     * 银行卡验证结果
     */
    private String verifyResult;

}
