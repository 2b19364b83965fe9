/*
 * Returns a customer-service staff record in which sex and enable are numeric codes sent with
 * their texts. The fields match CustomerServiceResponse one for one.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerServiceInfoResponse {

    private Integer sex;
    private Integer enable;
    private String sexText;
    private String enableText;
    private Long id;
    private String name;
    private String mobilePhone;
    private String email;
    private Long agentId;
    private Date createTime;
    private Date updateTime;
}
