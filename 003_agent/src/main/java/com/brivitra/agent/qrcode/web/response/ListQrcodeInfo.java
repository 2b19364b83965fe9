/*
 * One QR code row, with id and URL as strings, plus its name, description, store name and merchant
 * name.
 */
package com.brivitra.agent.qrcode.web.response;

import java.util.List;

import lombok.Data;

@Data
public class ListQrcodeInfo {
    private String qrcodeId;
    private String qrcodeURL;
    private String qrcodeName;
    private String detail;
    private String storeName;
    private String merchantName;
    private List merchantId;
}
