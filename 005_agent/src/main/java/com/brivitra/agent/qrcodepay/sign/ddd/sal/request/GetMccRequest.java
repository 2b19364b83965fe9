/*
 * Request for a merchant's MCC data, keyed by pay channel and external merchant number. Its reply
 * parses as MccResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MccResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取聚合支付商户mcc
 */
@Data
@EqualsAndHashCode(callSuper = false, exclude = {"responseClass", "serverUrl"})
public class GetMccRequest extends AbstractRequest<MccResponse> {
    // Equality covers only these two fields: callSuper is false, so the appid, nonce and sign that
    // the client sets are ignored.
    private PayChannelEnum payChannel;
    private String outMerchantNo;

    @Override
    public Class<MccResponse> getResponseClass() {
        return MccResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/get-mcc";
    }
}
