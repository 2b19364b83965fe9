/*
 * Carries one merchant signing record as a flat set of fields for the query side: identity,
 * address, business licence, legal person, contact, settlement account, image references, fee
 * rate, sign status and timestamps. Lombok generates most of its accessors, and the cMid pair is
 * written out by hand.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class SignTUnionDTO {

    private Long id;

    private Long merchantId;

    private String merchantName;

    private String shortName;

    private String province;

    private String city;

    private String addressText;

    private String servicePhone;

    private String mccId;

    private String mccText;

    private String comProperty;

    private String corpBusName;

    private String creditCode;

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

    private String bankText;

    private String cnaPsNo;

    private String cnaPsText;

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

    private String settIdNo;

    private String pubAcctInfo;

    private String thrCertFlag;

    private String organCode;

    private String organExpire;

    private String addFaCusId;

    private String legalPhone;

    private Integer signStatus;

    private Date updateTime;

    private Date createTime;

    private Integer cloudOpen;

    private String cMid;

    private String mchId;

    /**
     * Naming this getcMid, with a lower-case c, means bean-style reflection derives the property
     * name cMid. Lombok then skips its own getCMid, since the two names differ only in case.
     */
    public String getcMid() {
        return cMid;
    }

    public void setcMid(String cMid) {
        this.cMid = cMid;
    }
}
