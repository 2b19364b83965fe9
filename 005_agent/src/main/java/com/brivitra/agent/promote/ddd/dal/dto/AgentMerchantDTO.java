/*
 * Merchant row shown under an agent, with both merchantName and name, contact details, a status
 * code and the creation time.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentMerchantDTO {

    private String merchantName;

    private String name;

    private Long id;

    private String contact;

    private String mobilePhone;

    private Integer status;

    private Date createTime;
}
