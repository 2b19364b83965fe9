package com.brivitra.polypay.lbf.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.lbf.response.LBFMerchantResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LBFMerchantRequest.
 * LBF merchant application.
 */
@Data
public class LBFMerchantRequest implements PolyRequest<LBFMerchantResponse> {
    private String appId;
    private String requestId;
    private String backurl;
    private String name;
    private String registeredAddress;
    private String addr;
    private String corporateRepresentative;
    private String lxr;
    private String tel;
    private String mobile;
    private String email;
    private String fax;
    private String nature;
    private String lease;
    private String sitearea;
    private String startBusiness;
    private String businessHours;
    private String industriesId;
    private String industriesExplai;
    private String bankcardTurnover;
    private String salesslipTurnover;
    private String lfqTurnover;
    private String bankName;
    private String bankNum;
    private String holderName;
    private String cardNum;
    private String unionpayMerchantNum;
    private String remark;
    private String parentName;
    private String imgLintel;
    private String imgIndoorPanorama;
    private String imgCommodity;
    private String imgCheckstand;
    private String imgLegalpersonFront;
    private String imgLegalpersonContrary;
    private String imgPayee;
    private String imgLicenseTranscript;
    private String level;
    private String organization;
    private String taxregistration;
    private String imgAccount;
    private String imgOthers;
}
