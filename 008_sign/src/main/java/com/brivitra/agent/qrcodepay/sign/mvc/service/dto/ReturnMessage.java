/*
 * Holds the reply of a merchant signing call as a mutable bean whose eight String fields start
 * null and change only through plain getters and setters. Bean property names derived from the
 * getters keep the underscores, such as err_msg and out_merchant_no. No member checks or links the
 * values, so a status and an error message can both be set at once.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

public class ReturnMessage {
    private String code;                     // 状态码

    private String err_msg;                  // 返回信息描述

    private String out_merchant_no;          //	String	调用方传过来的自定义商户号

    private String merchant_no;              //	String	商户的唯一识别号

    private String entering_url;             //	String	商户签约链接,展示给商户签约

    private String status;                 // 	String	商户进件状态

    private String open_sign;       //	String	进件成功后返回商户的秘钥

    private String open_appid;      //    String	进件成功后,给商户分配的appid

    /**
     * Getters return the field as stored, so anything never set comes back null.
     */
    public String getCode() {
        return code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getOut_merchant_no() {
        return out_merchant_no;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getEntering_url() {
        return entering_url;
    }

    public String getStatus() {
        return status;
    }

    public String getOpen_sign() {
        return open_sign;
    }

    public String getOpen_appid() {
        return open_appid;
    }

    /**
     * Setters store whatever is passed, null and empty strings included, and overwrite earlier
     * values without checks.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setOut_merchant_no(String out_merchant_no) {
        this.out_merchant_no = out_merchant_no;
    }

    public void setMerchant_no(String merchant_no) {
        this.merchant_no = merchant_no;
    }

    public void setEntering_url(String entering_url) {
        this.entering_url = entering_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOpen_sign(String open_sign) {
        this.open_sign = open_sign;
    }

    public void setOpen_appid(String open_appid) {
        this.open_appid = open_appid;
    }
}
