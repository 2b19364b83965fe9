/*
 * Request fields are kept in snake_case, so Lombok generates getters such as getMch_id. Bean tools
 * therefore see property names identical to the field names, sign included.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.sal.command;

import lombok.Data;

@Data
public class ApplyWxSubMchManageSign {

    private String appid;
    private String mch_id;
    private String merchant_name;
    private String merchant_shortname;
    private String recipient_name;
    private String recipient_idcardno;
    private String recipient_wechatid;
    private String business;
    private String merchant_remark;
    private String merchant_gbaddress;
    private String merchant_detailaddress;
    private String sign;
    private String contact;
    private String contact_phone;
    private String service_phone;
    private String contact_email;
}
