/*
 * Holds one merchant's bank account on a pay channel. It records the account name, number and
 * type, bankId, bankName and contactLine, the holder's identity document, phone and location, and
 * the creation time. Lombok generates the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SignPufaBankAccount {

    private String tel;
    private String idCard;
    private String accountCode;
    private Long id;
    private Long bankId;
    private String accountName;
    private String accountType;
    private String contactLine;
    private String bankName;
    private String province;
    private String city;
    private String idCardType;
    private String address;
    private Date createTime;
    private Long merchantId;
    private Long payChannelId;
    private String county;

    /**
     * Assigns each of the 17 arguments to the field of the same name. The argument order differs
     * from the field order (id first, tel thirteenth), and many neighbouring arguments are
     * Strings, so a swapped pair compiles without error; callers must follow this signature
     * exactly.
     */
    public SignPufaBankAccount(Long id, String accountCode, Long bankId, String accountName, String accountType, String contactLine, String bankName, String province, String city, String idCardType, String idCard, String address, String tel, Date createTime, Long merchantId, Long payChannelId, String county) {
        this.id = id;
        this.accountCode = accountCode;
        this.bankId = bankId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.contactLine = contactLine;
        this.bankName = bankName;
        this.province = province;
        this.city = city;
        this.idCardType = idCardType;
        this.idCard = idCard;
        this.address = address;
        this.tel = tel;
        this.createTime = createTime;
        this.merchantId = merchantId;
        this.payChannelId = payChannelId;
        this.county = county;
    }
}
