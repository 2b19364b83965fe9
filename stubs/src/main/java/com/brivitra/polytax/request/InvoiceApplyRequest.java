package com.brivitra.polytax.request;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import lombok.Data;

/**
 * Stand-in for the maker's tax/invoice (polytax) SDK class InvoiceApplyRequest.
 * Invoice (tax disk) service application of a merchant.
 */
@Data
public class InvoiceApplyRequest implements PolyRequest<GenerateResponse> {
    private String appId;
    private String callBackUrl;
    private String merchantName;
    private String merchantNum;
    private String contact;
    private String merchantPhone;
    private String deviceType;
    private String taxDiskNo;
    private String taxDiskKey;
    private String taxDiskPassword;
    private String depositType;
    private String provinceCode;
    private String sellerTaxName;
    private String sellerTaxNo;
    private String taxBureau;
    private String sellerPerson;
    private String mobilePhone;
    private String email;
    private String industryNumber;
    private String goodsNumber;
    private String accountBank;
    private String accountNumber;
    private String address;
    private String crossNumber;
    private String taxpayerTypeNumber;
}
