package com.brivitra.polypay.xingye.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class FileItem: a named file content
 * sent with a request.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FileItem {
    private String fileName;
    private byte[] content;
}
