/*
 * Groups the fields of a MyBank merchant application: merchant type and principal details as
 * nested objects, deal type as an enum, and plain strings for location, contact, service and
 * subscription data. Lombok @Data generates the accessors, and nothing here validates input or
 * fills in defaults.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.PrincipalDetail;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.DealType;
import lombok.Data;

@Data
public class MyBankMerchantInfo {

    private MerchantType merchantType;
    private PrincipalDetail principalDetail;
    /**
     * The trade type list and pay channel list are each a single string rather than a collection,
     * so their format is decided by whoever fills them.
     */
    private String tradeTypeList;
    private String payChannelList;
    private DealType dealType;
    private String mcc;
    private String province;
    private String city;
    private String district;
    private String address;
    private String alias;
    private String merchantName;
    private String contactMobile;
    private String contactName;
    private String contactWechatNumber;
    private String email;
    private String servicePhoneNo;
    private String partnerType;
    private String subscribeAppId;
    private String subscribeMerchId;
    private String path;
    private String appId;
}
