/*
 * Request for a merchant's contract, keyed by pay channel and external merchant number. Once the
 * client has signed and posted it, the reply parses as MchSignContractResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignContractResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取聚合支付商户合同
 */
@Data
@EqualsAndHashCode(callSuper = false, exclude = {"responseClass", "serverUrl"})
public class GetMchSignContractRequest extends AbstractRequest<MchSignContractResponse> {
    private PayChannelEnum payChannel;
    private String outMerchantNo;

    @Override
    public Class<MchSignContractResponse> getResponseClass() {
        return MchSignContractResponse.class;
    }

    @Override
    public String getServerUrl() {
        // Built on every call from Constant.HOST plus the get-contract path, so the host is read
        // fresh each time and is never stored in the request.
        return Constant.HOST + "/v2/original-merchant-sign/get-contract";
    }
}
