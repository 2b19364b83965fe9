/*
 * Holds four string lists named ali, wx, unionpay1 and unionpay2; each is null until set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import lombok.Data;

@Data
public class CjMerchantSignFeeConfigDTO {

    private List<String> ali;
    private List<String> wx;
    private List<String> unionpay1;
    private List<String> unionpay2;
}
