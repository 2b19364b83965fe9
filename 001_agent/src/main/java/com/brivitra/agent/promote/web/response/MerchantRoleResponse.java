/*
 * Returns a merchant role record whose fields match MerchantRoleInfoResponse exactly: id, name,
 * code and two timestamps.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantRoleResponse {

    private Long id;
    private String name;
    private String code;
    private Date createTime;
    private Date updateTime;
}
