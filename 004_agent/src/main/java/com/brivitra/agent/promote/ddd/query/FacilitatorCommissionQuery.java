package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @Description :    服务商分成
 */
@RequestMapping("/business-facilitator-query")
public interface FacilitatorCommissionQuery {

    /** PEC后台服务商分佣列表 */
    @RequestMapping(value = "/list-for-all",method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForAll(CommissionCondition request);

    /** PEC平台服务商分佣列表（只看本人） */
    @RequestMapping(value = "/list-for-its",method = RequestMethod.POST)
    PagingResult<CommissionDTO> listForIts(CommissionCondition request);

    /** PEC服务商分佣轧差 */
    @RequestMapping(value = "/detail-paychannel-overview-forall",method = RequestMethod.POST)
    List<PayChannelCommissionDTO> detailPayChannelOverviewForAll(PayChannelOverviewCondition request);

    /** PEC平台服务商分佣轧差（只看本人） */
    @RequestMapping(value = "/detail-paychannel-overview-for-its",method = RequestMethod.POST)
    List<PayChannelCommissionDTO> detailPayChannelOverviewForIts(PayChannelOverviewCondition request);

    /** PEC后台服务商分佣交易列表 */
    @RequestMapping(value = "/list-paychannel-forall",method = RequestMethod.POST)
    PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition request);

    /** PEC平台服务商分佣交易列表（只看本人） */
    @RequestMapping(value = "/list-paychannel-for-its",method = RequestMethod.POST)
    PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition request);
}
