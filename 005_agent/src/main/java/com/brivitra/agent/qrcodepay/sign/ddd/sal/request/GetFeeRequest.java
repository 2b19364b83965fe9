/*
 * Request that asks for a merchant's fee rates, keyed by pay channel and external merchant number.
 * The client signs and posts it, and its reply parses as FeeResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.FeeResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取聚合支付商户费率
 */
@Data
@EqualsAndHashCode(callSuper = false, exclude = {"responseClass", "serverUrl"})
public class GetFeeRequest extends AbstractRequest<FeeResponse> {
    private PayChannelEnum payChannel;
    private String outMerchantNo;

    @Override
    public Class<FeeResponse> getResponseClass() {
        return FeeResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The endpoint is Constant.HOST followed by the get-fee path.
        return Constant.HOST + "/v2/original-merchant-sign/get-fee";
    }
}
