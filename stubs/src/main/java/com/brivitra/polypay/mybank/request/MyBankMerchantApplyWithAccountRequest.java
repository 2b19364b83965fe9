package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyWithAccountResponse;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantApplyWithAccountRequest.
 * MyBank merchant application that also opens an account.
 */
@Data
public class MyBankMerchantApplyWithAccountRequest implements PolyRequest<MyBankMerchantApplyWithAccountResponse> {
    private String appId;
    private String nonceStr;
    private String flagId;
    private String channelType;
    private String merchantType;
    private String merchantName;
    private String merchantAlias;
    private String dealType;
    private String mangType;
    private String province;
    private String city;
    private String district;
    private String address;
    private String contactMobile;
    private String contactName;
    private String email;
    private String servicePhoneNo;
    private String legalPerson;
    private String merLicenseNum;
    private String certType;
    private String certNum;
    private String cardHolderAddress;
    private String certOrgCode;
    private String principalMobile;
    private String principalPerson;
    private String principalCertNo;
    private String principalCertType;
    private String partnerType;
    private String subscribeAppId;
    private String subscribeMerchId;
    private String path;
    private String openAppId;
    private String supportPrepayment;
    private String tradeTypeList;
    private String deniedPayToolList;
    private String supportStage;
    private String settleMode;
    private String otherBankCardNo;
    private List<MerchantFeeDTO> fees;
}
