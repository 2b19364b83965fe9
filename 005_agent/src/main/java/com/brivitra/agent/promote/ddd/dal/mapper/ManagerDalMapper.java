/*
 * Declares MyBatis query methods over manager data, in addition to those inherited from
 * InAgentManagerMapper. Paged views come as a count method paired with a list method that takes
 * the same parameters, so a caller builds one condition and passes it to both. The report queries
 * add a third export variant on the same condition. Single-argument methods rely on MyBatis's
 * default parameter handling, while the others name each argument with @Param, and the mapped
 * statements must reference those names.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.AgentManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerInfoDal;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerReportCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchAgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentManagerDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerReportDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ManagerDalMapper extends InAgentManagerMapper {

    int countAgentManagerByAgentId(Long agentId);

    List<AgentManagerDTO> selectAgentManagerByAgentId(AgentManagerCondition condition);

    /**
     * Takes a ManagerInfoDal object, unlike the domain mapper's method of the same name, which
     * takes a primitive manager id.
     */
    ManagerInfoDTO selectManagerInfoByManagerId(ManagerInfoDal managerInfoDal);

    List<ManagerInfoDTO> selectManagerListByRoleCode(String name);

    int countAllManagetList(@Param("managerCondition") ManagerCondition managerCondition,@Param("agentId") Long agentId);

    List<ManagetListTransformDTO> allManagetList(@Param("managerCondition") ManagerCondition managerCondition,@Param("agentId")Long agentId);

    List<ManagerShiftListDTO> searchMerchantShiftLis(@Param("managerId") Long managerId);

    List<ManagerShiftListDTO> searchAgentShiftLis(@Param("managerId") Long managerId);

    List<ManagerShiftListDTO> searchSubAgentShiftLis(@Param("managerId") Long managerId);

    /**
     * Unlike the three single-id shift queries above, this one takes both an agent id and a
     * manager id.
     */
    List<ManagerShiftListDTO> searchManagerShiftLis(@Param("agentId") Long agentId, @Param("managerId") Long managerId);

    int countMerchantListByManagerId(@Param("managerSearchMerchantCondition") ManagerSearchMerchantCondition condition);

    List<ManagerSearchMerchantDTO> merchantListByManagerId(@Param("managerSearchMerchantCondition") ManagerSearchMerchantCondition condition);

    int countAgentListByManagerId(@Param("managerSearchAgentCondition") ManagerSearchAgentCondition condition);

    List<ManagerSearchAgentDTO> agentListByManagerId(@Param("managerSearchAgentCondition") ManagerSearchAgentCondition condition);

    List<ManagerPieDTO> selectAgentManagerCountById(@Param("id") Long id);

    /**
     * Takes no parameters, so the caller cannot narrow the rows it returns.
     */
    List<CustomerServiceAgentStatisticsDTO> selectCustomerServiceAgentStatistics();

    List<ManagerPieDTO> managerPie(@Param("condition") IndexQueryCondition condition);

    List<ManagerPieDTO> subAgentIndexManagerPieByManager(@Param("condition") IndexQueryCondition condition);

   /**
    * countManagerReportStatistics, managerReportStatistics and managerReportStatisticsExport all
    * bind their argument as condition; the Sub trio below repeats the same shape.
    */
   int  countManagerReportStatistics (@Param("condition") ManagerReportCondition condition);

    List<ManagerReportDTO> managerReportStatistics (@Param("condition") ManagerReportCondition condition);

    List<ManagerReportDTO> managerReportStatisticsExport (@Param("condition") ManagerReportCondition condition);

    int  countManagerReportStatisticsSub (@Param("condition") ManagerReportCondition condition);

    List<ManagerReportDTO> managerReportStatisticsSub (@Param("condition") ManagerReportCondition condition);

    List<ManagerReportDTO> managerReportStatisticsSubExport (@Param("condition") ManagerReportCondition condition);
}
