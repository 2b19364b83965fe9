/*
 * Plain Lombok holder; status is a nullable Integer and createTime is a java.util.Date.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.dto;

import java.util.Date;

import lombok.Data;

/**
 * 开放平台商户入驻记录。
 */
@Data
public class MerchantRegisterDTO {
    private Long id;
    private String merchantNo;
    private String merchantName;
    private Integer status;
    private String returnUrl;
    private Date createTime;
}
