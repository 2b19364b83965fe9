/*
 * Commits sign data for one merchant number and pay channel to the commit path, expecting a bare
 * Boolean reply. data is one string, so any structured form content is serialized before it is
 * set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class MchSignCommitRequest extends AbstractRequest<Boolean> {

    private Integer type;
    private String outMerchantNo;
    private PayChannelEnum payChannel;
    private String data;

    @Override
    public Class<Boolean> getResponseClass() {
        return Boolean.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/commit";
    }
}
