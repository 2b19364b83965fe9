package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankUploadAttachmentRequest.
 * MyBank attachment (photo) upload, by the outer merchant number.
 */
@Data
public class MyBankUploadAttachmentRequest implements PolyRequest<MyBankUploadAttachmentResponse> {
    private String appId;
    private String nonceStr;
    private String flagId;
    private String preMerchantNum;
    private String attachmentType;
    private String attachmentPath;
}
