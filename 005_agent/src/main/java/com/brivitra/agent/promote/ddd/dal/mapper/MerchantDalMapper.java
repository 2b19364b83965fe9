package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantBasicInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantOpenInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantStatisticsDTO;
import com.brivitra.commons.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Merchant search comes per back office: Facilitator, Operator and Manager. Each has a count, a
 * list and a NoPage list, all taking the same MerchantCondition.
 */
public interface MerchantDalMapper {

    /**
     * 代理商后台商户搜索统计数量
     * @param merchantCondition cond
     * @return count
     */
    int countAllByQueryConditionForFacilitator(MerchantCondition merchantCondition);

    /**
     * 代理商后台商户搜索统计商户信息
     * @param merchantCondition cond
     * @return merchantDto
     */
    List<MerchantDTO>  selectAllMerchantListForFacilitator(MerchantCondition merchantCondition);

    List<MerchantDTO>  selectAllMerchantListForFacilitatorNoPage(MerchantCondition merchantCondition);

    /**
     * 运营商后台商户搜索统计数量
     * @param merchantCondition cond
     * @return count
     */
    int countAllByQueryConditionForOperator(MerchantCondition merchantCondition);

    /**
     * 运营商后台商户搜索统计商户信息
     * @param merchantCondition cond
     * @return merchantDto
     */
    List<MerchantDTO>  selectAllMerchantListForOperator(MerchantCondition merchantCondition);

    List<MerchantDTO>  selectAllMerchantListForOperatorNoPage(MerchantCondition merchantCondition);


    /**
     * 客服系统后台商户搜索 统计数量
     * @param merchantCondition cond
     * @return count
     */
    int countAllByQueryConditionForManager(MerchantCondition merchantCondition);

    /**
     * 客服系统后台商户搜索 商户信息
     * @param merchantCondition cond
     * @return merchantDto
     */
    List<MerchantDTO>  selectAllMerchantListForManager(MerchantCondition merchantCondition);

    List<MerchantDTO>  selectAllMerchantListForManagerNoPage(MerchantCondition merchantCondition);


    /**
     * 代理商后台商户详情
     * @param agentMerchantCondition cond
     * @return dto
     */
    MerchantDTO getDetail(MerchantCondition agentMerchantCondition);

    /**
     * 根据ID查找商户的基本信息
     * @param id merchantId
     * @return 商户基本信息
     */
    MerchantBasicInfoDTO getMerchantBasicInfo(Long id);

    /**
     * 查找商户的代理商
     * @param id 商户ID
     * @return 代理商ID
     */
    long getPAgentId(long id);

    /**
     * 判断商户号是否可用
     * @param merchantNum system
     * @return 1存在 0不存在
     */
    int isMerchantNumOnly(String merchantNum);

    /**
     * 运营商后台，系统首页，商户搜索，根据摊位id，统计下属所有商户数量
     * @param id 摊位id
     * @return 摊位下所有商户数量
     */
    int countMerchantSearchAll(@Param("agentId") Long id);

    /**
     * Unlike the other lists here, paging comes as a separate Page argument bound as "page", next
     * to "agentId".
     */
    List<MerchantDTO> selectMerchantSearchAll(@Param("agentId") Long id,@Param("page") Page page);

    /**
     * 摊位详情，代理商详情，查询商户列表 数量
     * @param merchantCondition 搜索条件
     * @return 总数量
     */
    Integer countAllMerchantListForCustomerService(MerchantCondition merchantCondition);

    /**
     * 摊位详情，代理商详情，查询商户列表
     * @param merchantCondition 搜索条件
     * @return 商户列表
     */
    List<MerchantDTO> searchAllMerchantListForCustomerService(MerchantCondition merchantCondition);

    /**
     * 摊位下商户列表 数量
     * @param merchantCondition 搜索条件
     * @return 摊位下商户列表(摊位数据，一些下属摊位商户不查)
     */
    Integer countAllMerchantListForCustomerServiceHigh(MerchantCondition merchantCondition);

    /**
     * 摊位下商户列表 列表
     * @param merchantCondition 搜索条件
     * @return 摊位下商户列表(摊位数据，一些下属摊位商户不查)
     */
    List<MerchantDTO> searchAllMerchantListForCustomerServiceHigh(MerchantCondition merchantCondition);

    /**
     * 商户折线图数据查询
     * @param condition 搜索条件
     * @return 一个月所有商户统计数据(每天&累计)
     */
    List<MerchantLineDTO> selectMerchantLine(@Param("condition") IndexQueryCondition condition);

    /**
     * 根据日期查询当天服务商下 增加总商户由，即总商户量
     * @param time 查询天数
     * @return 当天之前数量(含本日）
     */
    Integer selectCountByTime(@Param("time") String time);

    /**
     * Methods ending in Self take the same condition or managerId as their unsuffixed
     * counterparts.
     */
    List<MerchantPieDTO> selectMerchantPie(@Param("condition") IndexQueryCondition condition);

    /**
     * Takes no arguments. selectMerchantStatisticsSelf is the variant filtered by managerId.
     */
    MerchantStatisticsDTO selectMerchantStatistics();

    MerchantStatisticsDTO selectMerchantStatisticsSelf(@Param("managerId") Long managerId);

    List<MerchantLineDTO> selectMerchantLineSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * Primitive int return: if the statement yields null, MyBatis throws instead of returning 0.
     * The same holds for every int-returning count below.
     */
    int selectMerchantLineSelfSun(@Param("condition") IndexQueryCondition condition);

    List<MerchantPieDTO> selectMerchantPieSelf(@Param("condition") IndexQueryCondition condition);

   List<MerchantLineDTO> merchantLine(@Param("condition") IndexQueryCondition condition);

    int merchantLineSun(@Param("condition") IndexQueryCondition condition);

    List<MerchantLineDTO> merchantLineSelf(@Param("condition") IndexQueryCondition condition);

    int merchantLineSunSelf(@Param("condition") IndexQueryCondition condition);

    List<MerchantPieDTO> merchantPie(@Param("condition") IndexQueryCondition condition);

    List<MerchantPieDTO> merchantPieSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * Binds the id as "managerId". The int return cannot represent a missing result.
     */
    int agentStatisticsMerchant(@Param("managerId") Long managerId);

    int agentStatisticsMerchantSelf(@Param("managerId") Long managerId);

    List<MerchantLineDTO> subAgentIndexMerchantLine(@Param("condition") IndexQueryCondition condition);

    int subAgentIndexMerchantLineCount(@Param("condition") IndexQueryCondition condition);

    List<MerchantLineDTO> subAgentIndexMerchantLineSelf(@Param("condition") IndexQueryCondition condition);

    int subAgentIndexMerchantLineCountSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * Primitive int like the other counts, so a null result fails at call time.
     */
    int  subAgentStatisticsMerchant(@Param("managerId") Long managerId);

    int  subAgentStatisticsMerchantSelf(@Param("managerId") Long managerId);

    /**
     * 查询外部商户id
     * @param outMerchantNo
     * @param osId
     * @return
     */
    MerchantOpenInfoDTO getOutMerchantNo(@Param("outMerchantNo") String outMerchantNo ,@Param("orgId")String osId);

    /**
     * The Java parameter osId is bound as "orgId", so the statement must refer to orgId, as
     * getOutMerchantNo does.
     */
    MerchantOpenInfoDTO getMerchantNo(@Param("merchantNo") String merchantNo ,@Param("orgId")String osId);
}
