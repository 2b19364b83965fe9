/*
 * Carries contact, merchant naming and address, recipient identity and service phone data for one
 * record id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SubmitSignWxSubInfoCommand {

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
    /**
     * submitFlag is a boxed Integer, so it stays null until set.
     */
    private Integer submitFlag;
}
