/*
 * Carries a sub-merchant submission as flat string fields, plus an id and an Integer submitFlag.
 * Lombok generates getters and setters. No field is checked or defaulted here, so absent values
 * stay null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignWxSubMchSubmitRequest {

    private Long id;
    private String contact;
    private String contactPhone;
    private String contactEmail;
    private String merchantName;
    private String merchantShortname;
    private String merchantGbaddress;
    private String merchantDetailaddress;
    private String recipientWechatid;
    private String recipientName;
    private String recipientIdcardno;
    private String business;
    private String servicePhone;
    private Integer submitFlag;
}
