/*
 * MyBatis mapper for agent commission reports: a paged commission list, a pay-channel overview and
 * paged acquiring detail. Each paged report is a count method and a select method that take the
 * same condition type. One condition object therefore gives both the total row count and the rows
 * of the page.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;

import java.util.List;

/**
 * detailPayChannelOverview here returns a single PayChannelCommissionDTO, where the facilitator
 * mapper returns a list. MyBatis therefore yields null when no row matches and fails if its query
 * returns more than one.
 */
public interface AgentCommissionDalMapper {

    /**
     * 代理商分润列表
     * @param condition
     * @return
     */
    public int countCommissionList(CommissionCondition condition);

    /**
     * 代理商分润列表
     * @param condition
     * @return
     */
    public List<CommissionDTO> selectCommissionList(CommissionCondition condition);

    /**
     * 支付渠道分润概览
     * @param condition
     * @return
     */
    public PayChannelCommissionDTO detailPayChannelOverview(PayChannelOverviewCondition condition);

    /**
     * 收单明细分页查询
     * @param condition
     * @return
     */
    public int countPayChannelList(PayChannelCommissionDetailCondition condition);

    /**
     * 收单明细分页查询
     * @param condition
     * @return
     */
    public List<PayChannelCommissionDetailDTO> selectPayChannelList(PayChannelCommissionDetailCondition condition);
}
