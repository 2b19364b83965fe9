package com.brivitra.agent.openapp.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * An application a merchant has opened, with the merchant's name.
 */
@Data
public class MerchantApplicationDTO {
    private Long id;
    private Long merchantId;
    private String merName;
    private String applicationName;
    private String applicationPicture;
    private String appid;
    private String firstUrl;
    private Integer isShow;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
