/*
 * Sends a name to the find-bank-list path and maps the reply to BankListResponse. With callSuper
 * false, equals and hashCode ignore appid, nonceStr and sign and compare name only.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankListResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class FindBankListRequest extends AbstractRequest<BankListResponse> {

    private String name;

    @Override
    public Class<BankListResponse> getResponseClass() {
        return BankListResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/find-bank-list";
    }
}
