/*
 * One authorization record that links a merchant to its agent and manager, with its subMchId,
 * aliUserId and its creation and update times.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AutoAuthorizationMerchantRecord {

    private Long id;

    private Long merchantId;

    private Long agentId;

    private Long managerId;

    private String subMchId;

    private Date createTime;

    private Date updateTime;

    private String aliUserId;
}
