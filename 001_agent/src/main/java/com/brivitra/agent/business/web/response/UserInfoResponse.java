/*
 * A user profile response with name, mobile phone, sexText, email, a status code with its text,
 * prorata, agent name and join time.
 */
package com.brivitra.agent.business.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class UserInfoResponse {
    private String name;
    private String mobilePhone;
    private String sexText;
    private String email;
    private Integer status;
    private String statusText;
    private BigDecimal prorata;
    private String agentName;
    private Date joinTime;



}
