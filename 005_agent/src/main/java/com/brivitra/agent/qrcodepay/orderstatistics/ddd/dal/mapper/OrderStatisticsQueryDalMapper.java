/*
 * Declares the read queries behind the order statistics services. For each condition type there is
 * a search for one page of rows, a count of all matching rows and a sum returning one row of
 * totals, plus a list of merchant positions. The query services call count first and call search
 * only when the count is above zero, so both must filter the same rows for the total to fit the
 * pages. The sum is read on its own, apart from the paging.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderDetailCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.AgentOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderDetailSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.AgentOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.SubAgentMerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.dto.LatitudeAndLongitudeDTO;
import java.util.List;

/**
 * Order statistics read from the daily per-merchant figures (agent_prorata_price) joined with
 * merchant and agent. A condition with a managerId limits the rows to that manager's merchants.
 */
public interface OrderStatisticsQueryDalMapper {

    /**
     * Receives the whole condition, so any page number and size it holds are visible to the query;
     * the services build the PagingResult from those same two values.
     */
    List<AgentOrderDetailDTO> searchAgentOrderDetail(AgentOrderDetailCondition condition);

    /**
     * Its result becomes the PagingResult total and decides whether searchAgentOrderDetail runs at
     * all.
     */
    int countAgentOrderDetail(AgentOrderDetailCondition condition);

    AgentOrderDetailSumDTO sumAgentOrderDetail(AgentOrderDetailCondition condition);

    List<AgentOrderOverviewDTO> searchAgentOverview(AgentOrderOverviewCondition condition);

    int countAgentOverview(AgentOrderOverviewCondition condition);

    AgentOrderOverviewSumDTO sumAgentOverview(AgentOrderOverviewCondition condition);

    List<MerchantOrderOverviewDTO> searchMerchantOverview(MerchantOrderOverviewCondition condition);

    int countMerchantOverview(MerchantOrderOverviewCondition condition);

    MerchantOrderOverviewSumDTO sumMerchantOverview(MerchantOrderOverviewCondition condition);

    List<SubAgentMerchantOrderOverviewDTO> searchSubAgentMerchantOverview(SubAgentMerchantOrderOverviewCondition condition);

    int countSubAgentMerchantOverview(SubAgentMerchantOrderOverviewCondition condition);

    /**
     * Returns the same type as sumMerchantOverview, though it takes a
     * SubAgentMerchantOrderOverviewCondition.
     */
    MerchantOrderOverviewSumDTO sumSubAgentMerchantOverview(SubAgentMerchantOrderOverviewCondition condition);

    /**
     * The services overwrite the payEntryName of every returned row from its payEntry code, so
     * anything the query puts in that field is replaced.
     */
    List<MerchantOrderPayEntryOverviewDTO> searchMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    int countMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    MerchantOrderPayEntryOverviewSumDTO sumMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    /**
     * Takes no condition; RegionQuery returns its list as is.
     */
    List<LatitudeAndLongitudeDTO> searchMerchantLocations();
}
