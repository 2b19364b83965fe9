package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantApplyRequest.
 * MyBank merchant application.
 */
@Data
public class MyBankMerchantApplyRequest implements PolyRequest<MyBankMerchantApplyResponse> {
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
    private String authCode;
    private String accountType;
    private String bankCardNo;
    private String bankCertName;
    private String contactLine;
    private String branchName;
    private String branchProvince;
    private String branchCity;
    private String otherBankCardNo;
    private List<MerchantFeeDTO> fees;
}
