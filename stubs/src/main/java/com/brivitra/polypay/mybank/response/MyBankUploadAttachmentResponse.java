package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankUploadAttachmentResponse.
 * Answer to a MyBank attachment upload: where the photo is kept.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MyBankUploadAttachmentResponse extends GenerateResponse {
    private String photoUrl;
}
