/*
 * Returns one merchant in a manager's query, naming its agent and manager as strings rather than
 * ids, together with contact details, category and timestamps.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchantQueryByManagerResponse {

    private Long id;
    private String agentName;
    private String category;
    private String contact;
    private Date createTime;
    private Date updateTime;
    private String email;
    private String managerName;
    private String name;
    private String mobilePhone;
}
