package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;
import lombok.ToString;

import java.util.Date;

/**
 * 子渠道商分页查询条件
 */
@Data
@ToString
public class SubAgentCondition extends QueryCondition {


    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 业务名称
     */
    private String managerName;

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 到期开始时间
     */
    private Date dueBeginDate;

    /**
     * 到期结束时间
     */
    private Date dueEndDate;

    /**
     * 入驻开始时间
     */
    private Date joinBeginDate;

    /**
     * 入驻结束时间
     */
    private Date joinEndDate;

    /**
     * 创建开始时间
     */
    private Date createTimeStart;

    /**
     * 创建结束时间
     */
    private Date createTimeEnd;


    /**
     * 层级关系
     */
    private Integer level;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 所属运营商名称
     */
    private String parentAgentName;


    /**
     * 归属业务员ID
     */
    private Long managerId;

    /**
     * 归属客服名称
     */
    private String customerServiceName;


    /**
     * 宝收银分配状态 0：未分配，1：已分配
     */
    private Integer allocation;
}
