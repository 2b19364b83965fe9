package com.brivitra.polypay.lakala.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class UploadResponse.
 * Answer to a Lakala picture upload: the stored picture reference.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UploadResponse extends GenerateResponse {
    private String img_content;
}
