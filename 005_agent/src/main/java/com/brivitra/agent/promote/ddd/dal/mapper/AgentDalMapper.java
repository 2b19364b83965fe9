package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.AgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentReportCondition;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerSearchDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentReportDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentStatisticsDTO;
import com.brivitra.partner.platform.dao.InAgentMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mybatis mapper
 *
 */
public interface AgentDalMapper extends InAgentMapper {

    /**
     * 获取用户管理员的所有代理商的总数
     *
     * @param condition 过滤条件
     * @return 代理商个数
     */
    public int countAllByQueryConditionForFacilitator(AgentCondition condition);

    /**
     * 获取数据库中所有的代理商列表
     *
     * @param condition 过滤条件
     * @return 代理商列表
     */
    public List<AgentDTO> searchAllAgentListForFacilitator(AgentCondition condition);

    /**
     * 获取用户管理员的所有代理商的总数
     *
     * @param condition 过滤条件
     * @return 代理商个数
     */
    public int countAllDetailAllAgentListByQueryConditionForFacilitator(AgentCondition condition);

    /**
     * 获取数据库中代理商的列表(包含下级代理商的信息
     *
     * @param condition 过滤条件
     * @return 代理商列表
     */
    public List<SubAgentDTO> searchDetailAllAgentListForFacilitator(AgentCondition condition);

    /**
     * 获取某个代理商的详细信息
     * @param id 代理商的号码
     * @return  代理商详细信息
     */
    public AgentDetailDTO getAgentDetailByAgentId(@Param("managerId") Long managerId,@Param("id") long id);


    /**
     * 获取报表总数
     */
    Integer countAgentReports(AgentReportCondition condition);


    /**
     * 获取报表
     */
    List<AgentReportDTO> getAgentReportsList(AgentReportCondition condition);



    /**
     * 代理商折线图信息
     * @param condition
     * @return
     */
    List<AgentLineDTO> selectAgentLine(@Param("condition") IndexQueryCondition condition);

    /**
     * 按时间查询代理商总数
     * @param time
     * @return
     */
    Integer selectCountByTime(@Param("time") String time);

    /**
     * 代理商饼图
     * @param condition
     * @return
     */
    public List<AgentPieDTO> selectAgentPie(@Param("condition") IndexQueryCondition condition);

    /**
     * 首页代理商数量统计
     * @return
     */
    AgentStatisticsDTO selectAgentStatistics();

    /**
     * 代理商首页代理商数量统计
     * @return
     */
    AgentStatisticsDTO selectAgentStatisticsSelf(@Param("managerId") Long managerId);

    /**
     * 代理商首页折线图
     * @param condition
     * @return
     */
    List<AgentLineDTO> selectAgentLineSelf(@Param("condition") IndexQueryCondition condition);


    /**
     * 本周新增总计
     * @param condition
     * @return
     */
    int selectAgentLineSelfSun(@Param("condition") IndexQueryCondition condition);


    /**
     * 代理商首页饼图
     * @param condition
     * @return
     */
    List<AgentPieDTO> selectAgentPieSelf(@Param("condition") IndexQueryCondition condition);


    /**
     * 代理商首页-下级代理商新增折线图统计
     * @param condition
     * @return
     */
    List<AgentLineDTO> selectSubAgent(@Param("condition") IndexQueryCondition condition);

    /**
     * 下级代理商一周新增总和
     * @param condition
     * @return
     */
    int selectSubAgentSun(@Param("condition") IndexQueryCondition condition);

    /**
     * 代理商首页-下级代理商新增折线图统计
     * @param condition
     * @return
     */
    List<AgentLineDTO> selectSubAgentSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 下级代理商一周新增总和
     * @param condition
     * @return
     */
    int selectSubAgentSunSelf(@Param("condition") IndexQueryCondition condition);


    /**
     * 平台总控-今日代理交易额/订单统计
     * @param condition
     * @return
     */
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNew(@Param("condition") IndexQueryCondition condition);

    /**
     * 代理商首页-今日代理交易额/订单统计
     * @param condition
     * @return
     */
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNewSelf(@Param("condition") IndexQueryCondition condition);


    /**
     * 平台总控-今日下级代理交易订单统计
     * @param condition
     * @return
     */
    SubAgentStatisticsDTO subAgentStatisticsOrderNew(@Param("condition") IndexQueryCondition condition);

    /**
     * 代理商首页-今日下级代理交易额/订单统计
     * @param condition
     * @return
     */
    SubAgentStatisticsDTO subAgentStatisticsOrderNewSelf(@Param("condition") IndexQueryCondition condition);


    /**
     * 平台总控-下级代理统计
     * @param managerId
     * @return
     */
    int agentStatisticsSubAgent(@Param("managerId") Long managerId);

    /**
     * 代理商首页-下级代理统计
     * @param managerId
     * @return
     */
    int agentStatisticsSubAgentSelf(@Param("managerId") Long managerId);


    /**
     * 客服经理搜索
     * @param condition
     * @return
     */
    List<AgentCustomerSearchDTO> customerServiceManagerSearchAll(AgentCustomerSearchCondition condition);

    /**
     * 客服经理搜索数量
     * @param condition
     * @return
     */
    Integer customerServiceManagerSearchAllCount(AgentCustomerSearchCondition condition);

    /**
     * 客服详情
     * @param customerId
     * @return
     */
     AgentCustomerDetailDTO customerServiceManagerInfoAll(Long customerId);

    /**
     * 客服经理搜索
     * @param condition
     * @return
     */
    List<AgentCustomerSearchDTO> customerServiceSearchSelf(AgentCustomerSelfSearchCondition condition);

    /**
     * 客服经理搜索数量
     * @param condition
     * @return
     */
    Integer customerServiceSearchSelfCount(AgentCustomerSelfSearchCondition condition);

    /**
     * 客服详情
     * @param customerId
     * @return
     */
    AgentCustomerDetailDTO customerServicenfoSelf(Long customerId);
}
