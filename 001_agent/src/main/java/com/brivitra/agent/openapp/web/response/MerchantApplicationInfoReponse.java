/*
 * Output shape for one application entry of a merchant: ids, merName, applicationName, appid,
 * picture, firstUrl, Integer status and isShow, and create and update times.
 */
package com.brivitra.agent.openapp.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantApplicationInfoReponse {

    private String applicationPicture;
    private Integer status;
    private Long id;
    private Long merchantId;
    private String merName;
    private String applicationName;
    private String appid;
    private String firstUrl;
    private Integer isShow;
    private Date createTime;
    private Date updateTime;
}
