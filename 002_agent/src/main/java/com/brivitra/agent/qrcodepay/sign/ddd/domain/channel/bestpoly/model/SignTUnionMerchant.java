/*
 * Holds one merchant signing record as a flat, mutable bean of nullable fields, with no logic that
 * checks or relates them. Lombok's @Data supplies getters, setters, equals and hashCode over every
 * instance field. The hand-written toString means Lombok does not generate its own.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Because equals and hashCode cover every instance field, changing any field changes the hash, so
 * an instance should not be mutated while it sits in a HashSet or serves as a HashMap key.
 */
@Data
public class SignTUnionMerchant implements Serializable {
    private Long id;

    private Long merchantId;

    private String merchantName;

    private String mchId;

    private String shortName;

    private String province;

    private String city;

    private String servicePhone;

    private String mccId;

    private String comProperty;

    private String corpBusName;

    private String creditCode;

    /**
     * Expiry and contract values such as this one are plain strings with no format enforced here,
     * unlike createTime and updateTime, which are Date.
     */
    private String creditCodeExpire;

    private String legal;

    private String legalIdType;

    private String legalIdNo;

    private String legalIdExpire;

    private String address;

    private String contactPerson;

    private String contactPhone;

    private String clearMode;

    private String acctId;

    private String acctName;

    private String acctType;

    private String acctTp;

    private String bankCode;

    private String cnaPsNo;

    private String corpBusPic;

    private String legalIdPicFront;

    private String legalIdPicBack;

    private String legalPic;

    private String storePic;

    private String storeInnerPic;

    private String bizPlacePic;

    private String otherFile;

    private String feeRate;

    private String contractDate;

    private String addFaCusId;

    private String settIdNo;

    private String thrCertFlag;

    private String organCode;

    private String organExpire;

    private String pubAcctInfo;

    private String legalPhone;

    private Date createTime;

    private Date updateTime;

    /**
     * Boxed, so it stays null until set, and toString then prints "null".
     */
    private Integer signStatus;

    private String expandUser;

    private Integer cloudOpen;

    private String cMid;

    private String ossKey;

    /**
     * Fixed so that serialized instances stay readable across builds as long as the field layout
     * remains compatible.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The hash covers every field, including the four not printed, so two outputs that look
        // identical can still show different hashes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", merchantId=").append(merchantId);
        sb.append(", merchantName=").append(merchantName);
        sb.append(", mchId=").append(mchId);
        sb.append(", shortName=").append(shortName);
        sb.append(", province=").append(province);
        sb.append(", city=").append(city);
        sb.append(", servicePhone=").append(servicePhone);
        sb.append(", mccId=").append(mccId);
        sb.append(", comProperty=").append(comProperty);
        sb.append(", corpBusName=").append(corpBusName);
        sb.append(", creditCode=").append(creditCode);
        sb.append(", creditCodeExpire=").append(creditCodeExpire);
        sb.append(", legal=").append(legal);
        sb.append(", legalIdType=").append(legalIdType);
        sb.append(", legalIdNo=").append(legalIdNo);
        sb.append(", legalIdExpire=").append(legalIdExpire);
        sb.append(", address=").append(address);
        sb.append(", contactPerson=").append(contactPerson);
        sb.append(", contactPhone=").append(contactPhone);
        sb.append(", clearMode=").append(clearMode);
        sb.append(", acctId=").append(acctId);
        sb.append(", acctName=").append(acctName);
        sb.append(", acctType=").append(acctType);
        sb.append(", acctTp=").append(acctTp);
        sb.append(", bankCode=").append(bankCode);
        sb.append(", cnaPsNo=").append(cnaPsNo);
        sb.append(", corpBusPic=").append(corpBusPic);
        sb.append(", legalIdPicFront=").append(legalIdPicFront);
        sb.append(", legalIdPicBack=").append(legalIdPicBack);
        sb.append(", legalPic=").append(legalPic);
        sb.append(", storePic=").append(storePic);
        sb.append(", storeInnerPic=").append(storeInnerPic);
        sb.append(", bizPlacePic=").append(bizPlacePic);
        sb.append(", otherFile=").append(otherFile);
        sb.append(", feeRate=").append(feeRate);
        sb.append(", contractDate=").append(contractDate);
        sb.append(", addFaCusId=").append(addFaCusId);
        sb.append(", settIdNo=").append(settIdNo);
        sb.append(", thrCertFlag=").append(thrCertFlag);
        sb.append(", organCode=").append(organCode);
        sb.append(", organExpire=").append(organExpire);
        sb.append(", pubAcctInfo=").append(pubAcctInfo);
        sb.append(", legalPhone=").append(legalPhone);
        sb.append(", createTime=").append(createTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", signStatus=").append(signStatus);
        sb.append("]");
        return sb.toString();
    }
}
