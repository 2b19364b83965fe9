/*
 * One application list row: record and merchant ids, merchant and agent names, mchId, error text,
 * creation time and status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignPufaBankDirectDTO {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String merchantShortName;
    private String errMsg;
    private String mchId;
    private Date createTime;
    private Byte status;
}
