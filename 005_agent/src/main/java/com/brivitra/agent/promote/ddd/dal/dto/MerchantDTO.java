/*
 * Full merchant record: owning and parent agent ids, manager and customer service, contacts,
 * region, the identifiers subMchId and aliUserId, merchant user name, logo, payProrata and
 * timestamps.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantDTO {

    /**
     * agentId and PAgentId are primitive long, so they read 0 when never set; Lombok names the
     * second field's accessors getPAgentId and setPAgentId.
     */
    private long agentId;

    private long PAgentId;

    private Long managerId;

    private Long id;

    private String name;

    private String contact;

    private String mobilePhone;

    private String email;

    private String category;

    private Integer status;

    private Integer province;

    private Integer city;

    private String dis;

    private String address;

    private String agentName;

    private String managerName;

    private Long customerServiceId;

    private String customerServiceName;

    private String flagId;

    private String subMchId;

    private String aliUserId;

    private String merchantUserName;

    private String logoUrl;

    private BigDecimal payProrata;

    private Date createTime;

    private Date updateTime;
}
