/*
 * Detail view of one sub-merchant: status byte and text, ids, names, subMchId, contact details,
 * two address parts, recipient fields, business, service phone and error message, without the
 * creation time the list row carries.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class WxSubMchManageInfoDTO {

    private Byte status;
    private String statusText;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantShortname;
    private String subMchId;
    private String contact;
    private String contactPhone;
    private String contactEmail;
    private String merchantGbaddress;
    private String merchantDetailaddress;
    private String recipientWechatid;
    private String recipientName;
    private String recipientIdcardno;
    private String business;
    private String servicePhone;
    private String errMsg;
}
