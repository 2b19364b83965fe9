/*
 * Merchant row in a manager's search results, with agent and manager names, category, contacts, a
 * status code, and create and update times.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagerSearchMerchantDTO {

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

    private Integer status;
}
