package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import java.util.List;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantUpdateRequest.
 * MyBank merchant change, by channel merchant number.
 */
@Data
public class MyBankMerchantUpdateRequest implements PolyRequest<GenerateResponse> {
    private String appId;
    private String nonceStr;
    private String merchantNum;
    private String channelType;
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
    private String certType;
    private String certNum;
    private String cardHolderAddress;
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
