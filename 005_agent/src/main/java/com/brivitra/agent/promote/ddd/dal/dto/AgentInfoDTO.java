/*
 * Core agent attributes: company and contact, level and status codes, manager and parent ids,
 * province and city codes, address, and the join and end times.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentInfoDTO {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer level;

    private Integer status;

    private Long managerId;

    private Long pId;

    private Integer province;

    private Integer city;

    private String address;

    private Date joinTime;

    private Date endTime;
}
