/*
 * Manager details with agent and manager names, role code, contacts, status, sex and timestamps.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagerInfoDTO {

    private String agentName;

    private String manageName;

    private Long id;

    /**
     * A primitive long, so an unset agentId reads as 0, not null.
     */
    private long agentId;

    private String roleCode;

    private String mobilePhone;

    private Integer status;

    private String email;

    private Date createTime;

    private Integer sex;

    private Date updateTime;
}
