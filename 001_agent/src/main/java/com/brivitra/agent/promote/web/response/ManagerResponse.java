/*
 * Returns one manager: id, contact details, numeric status, position and sex, with statusText,
 * sexText and roleCodeText set independently of the codes.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ManagerResponse {

    private Long id;
    private String mobilePhone;
    private String name;
    private Integer status;
    private Integer position;
    private String email;
    private Date createTime;
    private Integer sex;
    private String sexText;
    private String roleCodeText;
    private String statusText;
}
