package com.brivitra.polypay.lakalapolypay.request;

import java.util.List;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklPolyMerchantRequest: a
 * Lakala poly merchant application or fee change, posted as JSON to the platform's
 * /lakala_merchant/apply and /lakala_merchant/update.
 */
@Data
public class LklPolyMerchantRequest {
    private String appId;
    private String flagId;
    private String merchantNum;
    private String merName;
    private String bizName;
    private String merLicenseNo;
    private String mccCode;
    private String provinceCode;
    private String cityCode;
    private String countryCode;
    private String address;
    private String bizContent;
    private String crLicenceName;
    private Byte certType;
    private String crLicenceNo;
    private String idCardExpire;
    private String contactMobile;
    private String contactEmail;
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
    private String accountNo;
    private String accountName;
    private String accountKind;
    private String idCard;
    private String settlePeriod;
    private String debitRate;
    private String termNum;
    private String callbackUrl;
    private List<Attachment> attachments;
    private List<WechatFee> wechatFees;

    /** One qualification picture: type, name and where it can be fetched. */
    @Data
    public class Attachment {
        private String attachmentType;
        private String attachmentName;
        private String attachmentPath;
    }

    /** One trade rate, told apart by its type. */
    @Data
    public class WechatFee {
        private String wechatType;
        private Float wechatRate;
    }
}
