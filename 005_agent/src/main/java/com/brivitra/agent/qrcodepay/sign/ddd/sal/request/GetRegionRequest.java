/*
 * Request for province, city and district data, sent with a pay channel and external merchant
 * number. Its reply parses as RegionResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.RegionResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取省，市，区
 */
@Data
@EqualsAndHashCode(callSuper = false, exclude = {"responseClass", "serverUrl"})
public class GetRegionRequest extends AbstractRequest<RegionResponse> {
    // Lombok generates the getters and setters for these fields. Only these two take part in
    // equals and hashCode.
    private PayChannelEnum payChannel;
    private String outMerchantNo;

    @Override
    public Class<RegionResponse> getResponseClass() {
        return RegionResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/get-region";
    }
}
