/*
 * Sub-agent commission queries come in two pairs, each a count plus a list sharing one condition
 * type. One pair covers the commission list and the other covers per-payment-channel detail rows.
 * detailPayChannelOverview returns one summary DTO for its own overview condition.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentPayChannelCommissionDetailDTO;

import java.util.List;

public interface SubAgentCommissionDalMapper {


    int countCommissionList(SubAgentCommissionCondition condition);


    List<CommissionDTO> selectCommissionList(SubAgentCommissionCondition condition);

    PayChannelCommissionDTO detailPayChannelOverview(SubAgentPayChannelOverviewCondition condition);

    /**
     * Takes the same condition object as selectPayChannelList, so a total and its page of rows
     * come from one filter.
     */
    int countPayChannelList(SubAgentPayChannelCommissionDetailCondition condition);

    List<SubAgentPayChannelCommissionDetailDTO> selectPayChannelList(SubAgentPayChannelCommissionDetailCondition condition);

}
