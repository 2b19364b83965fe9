package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.commons.page.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description : 一级代理商分佣查询
 */
@RequestMapping("/business-commisson-query")
public interface AgentCommissionQuery {

    /** PEC后台一级代理商分佣列表 */
    @RequestMapping(value = "/list-for-all",method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForAll(CommissionCondition request);

    /** PEC平台一级代理商分佣列表(登录) */
    @RequestMapping(value = "/list-for-its",method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForIts(CommissionCondition request);

    /** PEC一级代理商轧差明细 */
    @RequestMapping(value = "/detail-pay-channel-overview-for-all",method = RequestMethod.POST)
    PayChannelCommissionDTO detailPayChannelOverviewForAll(PayChannelOverviewCondition request);

    /** PEC登录一级代理商轧差明细 */
    @RequestMapping(value = "/detail-pay-channel-overview-for-its",method = RequestMethod.POST)
    PayChannelCommissionDTO detailPayChannelOverviewForIts(PayChannelOverviewCondition request);

    /** PEC后台一级代理商分佣交易列表 */
    @RequestMapping(value = "/list-pay-channel-for-all",method = RequestMethod.POST)
    PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition request);

    /** PEC平台一级代理商分佣交易列表(只看本我) */
    @RequestMapping(value = "/list-pay-channel-for-its",method = RequestMethod.POST)
    PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition request);

}
