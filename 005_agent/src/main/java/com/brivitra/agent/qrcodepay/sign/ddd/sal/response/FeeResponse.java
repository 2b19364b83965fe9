/*
 * Holds four lists of BigDecimal values, one per channel field: wx, ali, unionpay1 and unionpay2.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class FeeResponse {

    List<BigDecimal> wx;
    List<BigDecimal> ali;
    List<BigDecimal> unionpay1;
    List<BigDecimal> unionpay2;
}
