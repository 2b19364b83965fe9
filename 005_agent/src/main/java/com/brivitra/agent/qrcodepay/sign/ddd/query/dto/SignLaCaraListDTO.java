/*
 * List row: merchant and agent names, a status plus a separate laCaraStatus byte, mchId, and
 * creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignLaCaraListDTO {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private Byte status;
    private Byte laCaraStatus;
    private String mchId;
    private Date createTime;
}
