package com.brivitra.polypay.lakala.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.lakala.response.LakalaMerchantResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LakalaMerchantRequest.
 * Lakala direct merchant application.
 */
@Data
public class LakalaMerchantRequest implements PolyRequest<LakalaMerchantResponse> {
    private String appId;
    private String name;
    private String contacts;
    private String phoneNumber;
    private String businessLicense;
    private String taxRegistration;
    private String idCard;
    private String bankCard;
    private String storeFront;
    private String storeCheckstand;
    private String storeInfo;
    private String greement;
    private String special;
    private String notifyUrl;
}
