/*
 * Carries one merchant row for an agent listing: ids, names, contact phone, a numeric status code
 * and creation time.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentMerchantResponse {

    private String name;
    private String contact;
    private String merchantName;
    private Long id;
    private String mobilePhone;
    private Integer status;
    private Date createTime;
}
