/*
 * List row for a merchant sign-up entry. A Byte status code travels with a ready-made statusText,
 * alongside errMsg, mchId and a Date createTime.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import java.util.Date;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignPufaBankResponse {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String merchantShortName;
    private String errMsg;
    private String mchId;
    private Date createTime;
    private String statusText;
    private Byte status;
}
