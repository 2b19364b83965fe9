/*
 * Declares the merchant query endpoints: role-specific paged merchant lists, single-merchant
 * lookups, line and pie chart data, merchant counts under agents, fee lookups and per-target
 * distribution lists. Most list and lookup methods share MerchantCondition, the chart methods
 * share IndexQueryCondition and the fee methods share MerchantFeeCondition, so one filled
 * condition object can be reused across related calls. Besides these reads, submitMerchantFee and
 * recordOperator return nothing. Counts come back in mixed forms: agentStatisticsMerchant and its
 * self variant return a primitive int, while the sub-agent variants return a boxed Integer, whose
 * type admits null.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.ApplyBestPolyFee;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantFeeCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentMerchantTargetDto;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantFee;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantStatisticsDTO;
import com.brivitra.agent.promote.ddd.query.request.GetPAgentidRequest;
import com.brivitra.agent.promote.ddd.query.request.MerchantNumOnlyRequest;
import com.brivitra.agent.promote.ddd.query.request.MerchantSearchAllRequest;
import com.brivitra.agent.promote.ddd.query.request.MerchantTargetQueryRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchMerchantDetailRequest;
import com.brivitra.agent.promote.ddd.query.request.SearchMerchantStaticsSelfRequest;
import com.brivitra.agent.promote.ddd.query.request.SubAgentStaticsMerchantRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Spring prefixes every method value with this path, for example
 * /business-merchant-query/search-merchant, and every method is POST-only.
 */
@RequestMapping("/business-merchant-query")
public interface MerchantQuery {
    /**
     * This and the next two endpoints take the same MerchantCondition and return the same paged
     * MerchantDTO result, so the variant is chosen only by the path called.
     */
    @RequestMapping(value = "/search-all-merchant-list-for-facilitator",method = RequestMethod.POST)
    PagingResult<MerchantDTO> searchAllMerchantListForFacilitator(MerchantCondition condition);

    @RequestMapping(value = "/search-all-merchant-list-for-operator",method = RequestMethod.POST)
    PagingResult<MerchantDTO> searchAllMerchantListForOperator(MerchantCondition condition);

    @RequestMapping(value = "/search-all-merchant-list-for-manager",method = RequestMethod.POST)
    PagingResult<MerchantDTO> searchAllMerchantListForManager(MerchantCondition condition);

    /**
     * Returns a single MerchantDTO rather than a page, and the agent and manager variants below
     * take the same MerchantCondition.
     */
    @RequestMapping(value = "/search-merchant",method = RequestMethod.POST)
    MerchantDTO searchMerchant(MerchantCondition condition);

    @RequestMapping(value = "/search-merchant-for-agent",method = RequestMethod.POST)
    MerchantDTO searchMerchantForAgent(MerchantCondition condition);

    @RequestMapping(value = "/search-merchant-for-manager",method = RequestMethod.POST)
    MerchantDTO searchMerchantForManager(MerchantCondition condition);

    //获取商户下列表
    @RequestMapping(value = "/merchant-search-all",method = RequestMethod.POST)
    PagingResult<MerchantDTO> merchantSearchAll(MerchantSearchAllRequest request);

    /**
     * Declared with a primitive long return, so the result has no null case and any outcome must
     * come back as a number.
     */
    @RequestMapping(value = "/get-p-agentid",method = RequestMethod.POST)
    long getPAgentId(GetPAgentidRequest request);

    /**
     * Returns a primitive int rather than a boolean, so the caller interprets the number itself.
     */
    @RequestMapping(value = "/is-merchant-num-only",method = RequestMethod.POST)
    int isMerchantNumOnly(MerchantNumOnlyRequest request);

    /**
     * Every line and pie endpoint in this interface takes IndexQueryCondition, and each has a
     * -self twin with the same parameter and return type but a separate path.
     */
    @RequestMapping(value = "/search-merchant-line",method = RequestMethod.POST)
    List<MerchantLineDTO> searchMerchantLine(IndexQueryCondition condition);

    /**
     * Pie data comes back as MerchantPieDTO rows, while the line endpoints return MerchantLineDTO
     * rows.
     */
    @RequestMapping(value = "/search-merchant-pie",method = RequestMethod.POST)
    List<MerchantPieDTO> searchMerchantPie(IndexQueryCondition condition);

    /**
     * Takes no argument, whereas searchMerchantStatisticsSelf needs a
     * SearchMerchantStaticsSelfRequest; both return one MerchantStatisticsDTO.
     */
    @RequestMapping(value = "/search-merchant-statistics",method = RequestMethod.POST)
    MerchantStatisticsDTO searchMerchantStatistics();

    @RequestMapping(value = "/search-merchant-statistics-self",method = RequestMethod.POST)
    MerchantStatisticsDTO searchMerchantStatisticsSelf(SearchMerchantStaticsSelfRequest request);

    /**
     * Pairs with searchMerchantLine, with the same condition type and result type under its own
     * path.
     */
    @RequestMapping(value = "/search-merchant-line-self",method = RequestMethod.POST)
    List<MerchantLineDTO> searchMerchantLineSelf(IndexQueryCondition condition);

    @RequestMapping(value = "/search-merchant-pie-self",method = RequestMethod.POST)
    List<MerchantPieDTO> searchMerchantPieSelf(IndexQueryCondition condition);

    //商户折线图
    @RequestMapping(value = "/merchant-line",method = RequestMethod.POST)
    List<MerchantLineDTO> merchantLine(IndexQueryCondition condition);

    //商户折线图 -- 自己
    @RequestMapping(value = "/merchant-line-self",method = RequestMethod.POST)
    List<MerchantLineDTO> merchantLineSelf(IndexQueryCondition condition);

    //商户饼图
    @RequestMapping(value = "/merchant-pie",method = RequestMethod.POST)
    List<MerchantPieDTO> merchantPie(IndexQueryCondition condition);

    //商户饼图 -- 自己
    @RequestMapping(value = "/merchant-pie-self",method = RequestMethod.POST)
    List<MerchantPieDTO> merchantPieSelf(IndexQueryCondition condition);

    //代理商下的所有商户
    @RequestMapping(value = "/agent-statistics-merchant",method = RequestMethod.POST)
    int agentStatisticsMerchant(Long agentId);

    //代理商下面的直属商户
    @RequestMapping(value = "/agent-statistics-merchant-self",method = RequestMethod.POST)
    int agentStatisticsMerchantSelf(Long agentId);

    //代理商首页折线图
    @RequestMapping(value = "/sub-agent-index-merchant-line",method = RequestMethod.POST)
    List<MerchantLineDTO> subAgentIndexMerchantLine(IndexQueryCondition condition);
    //代理商首页折线图 - self
    @RequestMapping(value = "/sub-agent-index-merchant-line-self",method = RequestMethod.POST)
    List<MerchantLineDTO> subAgentIndexMerchantLineSelf(IndexQueryCondition condition);

    //需要直接查出来代理商下面的所有商户
    @RequestMapping(value = "/sub-agent-statistics-merchant",method = RequestMethod.POST)
    Integer subAgentStatisticsMerchant(SubAgentStaticsMerchantRequest request);

    //需要直接查出来代理商下面的所有直属商户
    @RequestMapping(value = "/sub-agent-statistics-merchant-self",method = RequestMethod.POST)
    Integer subAgentStatisticsMerchantSelf(SubAgentStaticsMerchantRequest request);

    /**
     * Returns the same MerchantDTO type as searchMerchant, but is driven by its own
     * SearchMerchantDetailRequest instead of MerchantCondition.
     */
    @RequestMapping(value = "/search-merchant-detail",method = RequestMethod.POST)
    MerchantDTO searchMerchantDetail(SearchMerchantDetailRequest request);

    //查出所有的商户数据
    @RequestMapping(value = "/search-all-mearchant-list-for-customer-service",method = RequestMethod.POST)
    PagingResult<MerchantDTO> searchAllMearchantListForCustomerService(MerchantCondition condition);

    //查出所有的商户数据，这是提供给客户管理中心数据用的
    @RequestMapping(value = "/search-all-mearchant-list-for-customer-service-hign",method = RequestMethod.POST)
    PagingResult<MerchantDTO> searchAllMearchantListForCustomerServiceHign(MerchantCondition condition);

    /**
     * The path spelling differs from the method name, so clients calling by path must use this
     * exact string. The result is a full MerchantDTO rather than a single field.
     */
    @RequestMapping(value = "/search-mearchant-username-by-merchantid",method = RequestMethod.POST)
    MerchantDTO searchMerchantUsernameByMerchantId(MerchantCondition condition);

    /**
     * This and the next two endpoints all take MerchantFeeCondition, and this one returns a
     * MerchantFee.
     */
    @RequestMapping(value = "/search-merchant-fee",method = RequestMethod.POST)
    MerchantFee searchMerchantFee(MerchantFeeCondition condition);

    /**
     * Returns nothing, so a caller gets no value back; it shares its input type with the two fee
     * reads around it.
     */
    @RequestMapping(value = "/submit-merchant-fee",method = RequestMethod.POST)
    void submitMerchantFee(MerchantFeeCondition condition);

    /**
     * Returns ApplyBestPolyFee, a type from the condition package, for the same
     * MerchantFeeCondition input.
     */
    @RequestMapping(value = "/search-apply-merchant-fee",method = RequestMethod.POST)
    ApplyBestPolyFee searchApplyMerchantFee(MerchantFeeCondition condition);

    //商户提成代理商的商户分布信息
    @RequestMapping(value = "/search-tar-for-fws",method = RequestMethod.POST)
    PagingResult<AgentMerchantTargetDto> searchTargetMerchantListForFws(MerchantTargetQueryRequest condition);

    //商户提成代理商的商户分布信息
    @RequestMapping(value = "/search-tar-for-yys",method = RequestMethod.POST)
    PagingResult<AgentMerchantTargetDto> searchTargetMerchantListForYys(MerchantTargetQueryRequest condition);

    //商户提成代理商的商户分布信息
    @RequestMapping(value = "/search-tar-for-qds",method = RequestMethod.POST)
    PagingResult<AgentMerchantTargetDto> searchTargetMerchantListForQds(MerchantTargetQueryRequest condition);

    //商户提成代理商的商户分布信息
    @RequestMapping(value = "/search-tar-for-zy",method = RequestMethod.POST)
    PagingResult<AgentMerchantTargetDto> searchTargetMerchantListForZy(MerchantTargetQueryRequest condition);

    /**
     * Takes the same MerchantTargetQueryRequest as the four target-list endpoints above, but
     * returns nothing.
     */
    @RequestMapping(value = "/record-operator",method = RequestMethod.POST)
    void recordOperator(MerchantTargetQueryRequest condition);


}
