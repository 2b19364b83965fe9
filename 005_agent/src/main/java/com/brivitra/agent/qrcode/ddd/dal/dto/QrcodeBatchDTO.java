package com.brivitra.agent.qrcode.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One QR code batch in the list; downloadUrl is the stored path until the query prefixes the
 * download host.
 */
@Data
public class QrcodeBatchDTO {
    private Long id;
    private Long batchNo;
    private Long number;
    private Long creator;
    private String creatorName;
    private Byte status;
    private String downloadUrl;
    private Date createTime;
}
