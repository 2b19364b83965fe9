/*
 * Pairs one merchant record with its list of fee entries so that both travel together in a single
 * call.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankFee;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 将网商的进件和费率入库到综合平台
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MergeMyBankToAggregatorRequest {


    private SignMyBankMerchant myBankMerchant;

    /**
     * Left null by the no-args constructor; neither constructor checks it for null or empty.
     */
    private List<InSignMyBankFee> fees;
}
