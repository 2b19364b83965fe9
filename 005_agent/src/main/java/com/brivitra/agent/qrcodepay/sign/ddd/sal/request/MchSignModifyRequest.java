/*
 * Carries a pay channel, a data string and the outMerchantNo value to the modify path under
 * Constant.HOST, and the class token tells callers to read the reply as a Boolean.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import lombok.Data;

@Data
public class MchSignModifyRequest extends AbstractRequest<Boolean> {

    private PayChannelEnum payChannel;
    private String data;
    private String outMerchantNo;

    @Override
    public Class<Boolean> getResponseClass() {
        return Boolean.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/modify";
    }

}
