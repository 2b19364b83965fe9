package com.brivitra.polypay.lakala.request;

import com.brivitra.polypay.PolyRequest;
import com.brivitra.polypay.lakala.response.UploadResponse;
import com.brivitra.polypay.xingye.request.FileItem;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class UploadRequest.
 * Lakala picture upload.
 */
@Data
public class UploadRequest implements PolyRequest<UploadResponse> {
    private String appId;
    private FileItem picFile;
}
