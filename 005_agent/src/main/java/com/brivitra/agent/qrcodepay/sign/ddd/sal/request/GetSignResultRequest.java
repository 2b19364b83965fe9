/*
 * Request for the outcome of a merchant's onboarding, keyed by pay channel and external merchant
 * number. Its reply parses as MchSignResultResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignResultResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 查询原始商户进件结果
 */
@Data
@EqualsAndHashCode(callSuper = false, exclude = {"responseClass", "serverUrl"})
public class GetSignResultRequest extends AbstractRequest<MchSignResultResponse> {
    // Two requests that differ only in appid, nonce or sign still compare equal, because callSuper
    // is false and only these fields count.
    private PayChannelEnum payChannel;
    private String outMerchantNo;

    @Override
    public Class<MchSignResultResponse> getResponseClass() {
        return MchSignResultResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/get-result";
    }
}
