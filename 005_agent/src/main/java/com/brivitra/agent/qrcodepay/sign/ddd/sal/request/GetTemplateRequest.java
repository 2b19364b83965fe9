/*
 * Describes a template lookup for one pay channel; the URL is Constant.HOST joined with the
 * template path, and the class token tells callers to read the reply as MchSignTemplateResponse.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignTemplateResponse;
import lombok.Data;

@Data
public class GetTemplateRequest extends AbstractRequest<MchSignTemplateResponse> {

    private PayChannelEnum payChannel;

    @Override
    public Class<MchSignTemplateResponse> getResponseClass() {
        return MchSignTemplateResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/template";
    }

}
