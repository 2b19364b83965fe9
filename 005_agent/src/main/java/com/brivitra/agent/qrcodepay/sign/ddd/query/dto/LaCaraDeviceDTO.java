/*
 * Device code bound to a merchant and to a signLaCaraId record, with creation and update times.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class LaCaraDeviceDTO {
    private Long id;
    private String deviceCode;
    private Long merchantId;
    private Long signLaCaraId;
    private Date createTime;
    private Date updateTime;
}
