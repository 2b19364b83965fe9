/*
 * Manager list row with raw sex and status codes next to their text forms, role code and role
 * name, agent id and name, contacts and creation time.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagetListTransformDTO {

    private Long id;

    private String mobilePhone;

    private String name;

    private Integer status;

    private String roleCode;

    private String email;

    private Date createTime;

    private Integer sex;

    private String sexText;

    private String agentName;

    private String statusText;

    private Long agentId;

    private String roleName;
}
