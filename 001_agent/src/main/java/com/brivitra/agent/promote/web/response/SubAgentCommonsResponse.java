/*
 * Carries one sub-agent's profile, level, status, manager and two fee rates as a response body,
 * with Lombok generating the getters and setters.
 */
package com.brivitra.agent.promote.web.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Jackson leaves out every null field when serializing, so an unset value drops its key instead of
 * sending null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
public class SubAgentCommonsResponse {
    private Long id;
    // 公司名称
    private String companyName;
    // 联系人
    private String contact;
    // 联系电话
    private String contactPhone;
    // 到期时间
    private Date endTime;
    // 加盟时间
    private Date joinTime;
    // 代等级文本
    private String levelText;
    // 代等级
    private Integer level;
    // 上级代理商公司名称
    private String parentAgentName;
    // 状态文本描述
    private String statusText;
    // 状态
    private Integer status;
    // 客户经理姓名
    private String  managerName;
    // 费率
    private BigDecimal prorata;
    // 支付宝费率
    private BigDecimal prorataAlipay;
}
