/*
 * Agent row in a manager's search results: contact, level and status codes, company, manager name,
 * phone, and join and end times.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagerSearchAgentDTO {

    private Long id;

    private String contact;

    private Integer level;

    private String companyName;

    private Integer status;

    private String managerName;

    private String contactPhone;

    private Date joinTime;

    private Date endTime;
}
