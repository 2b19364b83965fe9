/*
 * List item for an application record, with status, order id, merchant, category, isDirected flag,
 * Ali merchant user id, failure reason and creation time.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IotLanHaiListDTO {

    private Byte status;

    private Long id;

    private String orderId;

    private Long merchantId;

    private String merchantName;

    private Long categoryId;

    private String categoryName;

    private Byte isDirected;

    private String aliMerchantUserId;

    private String failReason;

    private Date createTime;
}
