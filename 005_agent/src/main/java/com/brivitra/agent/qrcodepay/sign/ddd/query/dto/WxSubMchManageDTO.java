/*
 * A list row for one sub-merchant: status byte and its text, ids, names, subMchId, error message
 * and creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class WxSubMchManageDTO {

    private Byte status;
    private String statusText;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantShortname;
    private String agentName;
    private String managerName;
    private String subMchId;
    private String errMsg;
    private Date createTime;
}
