/*
 * Returns a merchant role by id, name and code, with creation and update times.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantRoleInfoResponse {

    private Long id;
    private String name;
    private String code;
    private Date createTime;
    private Date updateTime;
}
