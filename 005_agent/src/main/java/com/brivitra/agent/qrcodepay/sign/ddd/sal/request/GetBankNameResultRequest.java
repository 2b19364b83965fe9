/*
 * Sends a card number to the get-bank-name path and maps the reply to BankNameResultResponse. As
 * with the other requests, equals and hashCode compare only this class's field, not appid,
 * nonceStr or sign.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.Constant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankNameResultResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetBankNameResultRequest extends AbstractRequest<BankNameResultResponse> {

    private String cardNumber;

    @Override
    public Class<BankNameResultResponse> getResponseClass() {
        return BankNameResultResponse.class;
    }

    @Override
    public String getServerUrl() {
        return Constant.HOST + "/v2/original-merchant-sign/get-bank-name";
    }
}
