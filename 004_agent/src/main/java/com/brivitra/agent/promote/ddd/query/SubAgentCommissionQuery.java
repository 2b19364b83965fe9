package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentPayChannelCommissionDetailDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Function: 分润详情查询
 */
@RequestMapping(value = "/business-subagent-commission-query")
public interface SubAgentCommissionQuery {

    /**
     * 全部下级分润明细汇总信息
     * @param condition
     * @return
     */
    @RequestMapping(value = "/list-for-all", method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForAll(SubAgentCommissionCondition condition);

    /**
     * 直属下级分润明细汇总查询
     * @param condition
     * @return
     */
    @RequestMapping(value = "/list-for-its", method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForIts(SubAgentCommissionCondition condition);

    /**
     * 查询全部下级分润-各支付渠道分润汇总信息
     */
    @RequestMapping(value = "/detail-pay-channel-overview-forall", method = RequestMethod.POST)
    PayChannelCommissionDTO detailPayChannelOverviewForAll(SubAgentPayChannelOverviewCondition condition);

    /**
     * 查询直属下级-各支付渠道分润汇总信息
     */
    @RequestMapping(value = "/detail-paychannel-overview-forits", method = RequestMethod.POST)
    PayChannelCommissionDTO detailPayChannelOverviewForIts(SubAgentPayChannelOverviewCondition condition);

    /**
     * 全部下级分润-列表页面
     * @return
     */
    @RequestMapping(value = "/list-paychannel-forall", method = RequestMethod.POST)
    PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForAll(SubAgentPayChannelCommissionDetailCondition condition);

    /**
     * 直属下级-列表页面
     * @param condition
     * @return
     */
    @RequestMapping(value = "/list-paychanel-for-its", method = RequestMethod.POST)
    PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForIts(SubAgentPayChannelCommissionDetailCondition condition);
}
