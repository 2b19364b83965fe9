/*
 * Manager row in an agent's listing; sex and status appear both as Integer codes and as display
 * texts, and the filler must set each separately.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentManagerDTO {

    private Integer sex;

    private Integer status;

    private Long id;

    private String name;

    private String sexText;

    private String mobilePhone;

    private String email;

    private String agentName;

    private Date createTime;

    private String statusText;

    private Long agentId;

    private String roleCode;
}
