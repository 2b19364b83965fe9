/*
 * Holds a mobile number and outMerchantNo for the send-captcha path under Constant.HOST, and the
 * reply is read as a Boolean; Lombok @Data supplies the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import lombok.Data;

@Data
public class SendCaptchaRequest extends AbstractRequest<Boolean> {

    private String mobile;
    private String outMerchantNo;

    @Override
    public Class<Boolean> getResponseClass() {
        return Boolean.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/open-merchant-sign/send-captcha";
    }

}
