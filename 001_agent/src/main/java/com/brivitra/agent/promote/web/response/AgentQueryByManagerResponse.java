/*
 * Describes one agent in a manager's query result. The numeric status and level codes travel with
 * the display texts statusText and levelText, and each is set on its own.
 */
package com.brivitra.agent.promote.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentQueryByManagerResponse {

    private Long id;
    private String contact;
    private Integer level;
    private String companyName;
    private Integer status;
    private String managerName;
    private String contactPhone;
    private String statusText;
    private Date joinTime;
    private Date endTime;
    private String levelText;
}
