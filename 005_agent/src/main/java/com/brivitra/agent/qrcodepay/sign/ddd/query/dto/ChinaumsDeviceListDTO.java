/*
 * List row linking a device code to a merchant id and name, with its creation time.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class ChinaumsDeviceListDTO {
    private Long id;
    private String deviceCode;
    private Long merchantId;
    private String merchantName;
    private Date createTime;
}
