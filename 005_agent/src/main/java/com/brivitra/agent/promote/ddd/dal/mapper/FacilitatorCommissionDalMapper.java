/*
 * MyBatis mapper for facilitator-side commission reports, with the same five query names and
 * condition types as AgentCommissionDalMapper. Each paged report is a count and select pair over
 * one condition object, giving the total and the rows of the page.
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
 * detailPayChannelOverview returns a list here, so the overview may hold several rows, and MyBatis
 * gives an empty list when nothing matches.
 */
public interface FacilitatorCommissionDalMapper {

    /**
     * 代理商分润列表
     * @param condition
     * @return
     */
    int countCommissionList(CommissionCondition condition);

    /**
     * 代理商分润列表
     * @param condition
     * @return
     */
    List<CommissionDTO> selectCommissionList(CommissionCondition condition);

    /**
     * 支付渠道分润概览
     * @param condition
     * @return
     */
    List<PayChannelCommissionDTO> detailPayChannelOverview(PayChannelOverviewCondition condition);

    /**
     * 收单明细分页查询
     * @param condition
     * @return
     */
    int countPayChannelList(PayChannelCommissionDetailCondition condition);

    /**
     * 收单明细分页查询
     * @param condition
     * @return
     */
    List<PayChannelCommissionDetailDTO> selectPayChannelList(PayChannelCommissionDetailCondition condition);
}
