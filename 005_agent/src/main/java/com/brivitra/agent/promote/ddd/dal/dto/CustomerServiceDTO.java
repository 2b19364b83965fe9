/*
 * Customer service record in which sex and enable appear as Integer codes and as texts, plus
 * contacts, the owning agent id and timestamps.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CustomerServiceDTO {

    private Integer sex;

    private Integer enable;

    private String sexText;

    private String enableText;

    private Long id;

    private String name;

    private String mobilePhone;

    private String email;

    private Long agentId;

    private Date createTime;

    private Date updateTime;
}
