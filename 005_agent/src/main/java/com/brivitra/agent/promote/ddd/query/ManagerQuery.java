/*
 * Serves manager queries by delegating to ManagerDalMapper: a single lookup by id, lists by role
 * code, shift chains, pie statistics, paged searches, and a report with an Excel export. The paged
 * searches share one pattern: a count query runs first, and the list query runs only when the
 * count is positive. The report and its export first call isSubHighManager, which loads the
 * manager through getManagerInfoByManagerId and uses the role code to choose between the Sub
 * mapper queries and the regular ones. The export hands its rows to generateExcel, which builds an
 * in-memory workbook.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerInfoDal;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerReportCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchAgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerSearchMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerReportDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchAgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerSearchMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalMapper;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ManagerQuery {

    /**
     * This is the only field, and every public method reaches the database through it, either
     * directly or via getManagerInfoByManagerId.
     */
    @Autowired
    private ManagerDalMapper managerDalMapper;

    /**
     * 根据managerId 查询业务员
     *
     * @param managerId
     * @return
     */
    public ManagerInfoDTO getManagerInfoByManagerId(Long managerId) {
        // A null id fails fast with ManagerNoExitException and is never sent to the mapper. Report
        // calls with no manager id therefore end in this exception too, through isSubHighManager.
        if (managerId == null) {
            throw new ManagerNoExitException();
        }
        ManagerInfoDal managerInfoDal = new ManagerInfoDal();
        managerInfoDal.setManagerId(managerId);
        // The mapper result is returned as is, so when no manager matches, the caller gets
        // whatever the mapper yields for no row; isSubHighManager checks that result for null.
        return managerDalMapper.selectManagerInfoByManagerId(managerInfoDal);
    }

    /**
     * 根据角色编号查询业务员信息
     *
     * @param code
     * @return
     */
    public List<ManagerInfoDTO> getManagerListByRoleCode(String code) {
        return managerDalMapper.selectManagerListByRoleCode(code);
    }

    /**
     * 搜索业务员
     *
     * @param managerCondition
     * @param agentId
     * @return
     */
    public PagingResult<ManagetListTransformDTO> searchSelfManagerList(ManagerCondition managerCondition, Long agentId) {
        PagingResult<ManagetListTransformDTO> pagingResult = new PagingResult<>();
        // The list query runs only when at least one row matches, so an empty search costs one
        // query. With a count of 0, setTotal is never called and items is a new empty list, not
        // null.
        int totalCount = managerDalMapper.countAllManagetList(managerCondition, agentId);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagetListTransformDTO> managetList = managerDalMapper.allManagetList(managerCondition, agentId);

            pagingResult.setItems(managetList);
        } else {
            List<ManagetListTransformDTO> managetList = new ArrayList<>();

            pagingResult.setItems(managetList);
        }
        return pagingResult;
    }

    /**
     * 搜索链
     *
     * @param managerId
     * @return
     */
    public List<ManagerShiftListDTO> searchMerchantShiftLis(Long managerId) {
        List<ManagerShiftListDTO> managerShiftListDTOs = managerDalMapper.searchMerchantShiftLis(managerId);
        return managerShiftListDTOs;
    }

    /**
     * 搜索业务员链
     *
     * @param managerId
     * @return
     */
    public List<ManagerShiftListDTO> searchAgentShiftLis(Long managerId) {
        List<ManagerShiftListDTO> managerShiftListDTOs = managerDalMapper.searchAgentShiftLis(managerId);
        return managerShiftListDTOs;
    }

    /**
     * 搜索二级经销商业务员链
     *
     * @param managerId
     * @return
     */
    public List<ManagerShiftListDTO> searchSubAgentShiftLis(Long managerId) {
        List<ManagerShiftListDTO> managerShiftListDTOs = managerDalMapper.searchSubAgentShiftLis(managerId);
        return managerShiftListDTOs;
    }

    /**
     * 获取一级经销商转移链
     *
     * @param agentId , managerId
     * @return
     */
    public List<ManagerShiftListDTO> searchManagerShiftLis(Long agentId, Long managerId) {
        List<ManagerShiftListDTO> managerShiftListDTOs = managerDalMapper.searchManagerShiftLis(agentId, managerId);
        return managerShiftListDTOs;
    }

    /**
     * 查询业务员下的商户列表
     *
     * @param managerSearchMerchantCondition
     * @return
     */
    public PagingResult<ManagerSearchMerchantDTO> searchMerchantByManagerId(ManagerSearchMerchantCondition managerSearchMerchantCondition) {
        PagingResult<ManagerSearchMerchantDTO> pagingResult = new PagingResult<>();
        // This uses the same count-then-list pattern as searchSelfManagerList, but both queries
        // take the single condition object.
        int totalCount = managerDalMapper.countMerchantListByManagerId(managerSearchMerchantCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagerSearchMerchantDTO> managetList = managerDalMapper.merchantListByManagerId(managerSearchMerchantCondition);

            pagingResult.setItems(managetList);
        } else {
            List<ManagerSearchMerchantDTO> managetList = new ArrayList<>();

            pagingResult.setItems(managetList);
        }
        return pagingResult;
    }

    /**
     * 搜索业务员下的服务商
     *
     * @param managerSearchAgentCondition
     * @return
     */
    public PagingResult<ManagerSearchAgentDTO> searchAgentByManagerId(ManagerSearchAgentCondition managerSearchAgentCondition) {
        PagingResult<ManagerSearchAgentDTO> pagingResult = new PagingResult<>();
        // This uses the same count-then-list pattern, so a zero count skips agentListByManagerId
        // and returns an empty items list.
        int totalCount = managerDalMapper.countAgentListByManagerId(managerSearchAgentCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ManagerSearchAgentDTO> managetList = managerDalMapper.agentListByManagerId(managerSearchAgentCondition);

            pagingResult.setItems(managetList);
        } else {
            List<ManagerSearchAgentDTO> managetList = new ArrayList<>();

            pagingResult.setItems(managetList);
        }
        return pagingResult;

    }

    /**
     * 经销商业务员统计饼图
     *
     * @param managerId
     * @return
     */
    public List<ManagerPieDTO> searchManagerPie(Long managerId) {
        List<ManagerPieDTO> dtoList = managerDalMapper.selectAgentManagerCountById(managerId);
        return dtoList;
    }

    /**
     * 查询手动修改商户-服务商-业务员信息的 业务员是否在职
     *
     * @return
     */
    public List<CustomerServiceAgentStatisticsDTO> searchCustomerServiceAgentStatistics() {
        return this.managerDalMapper.selectCustomerServiceAgentStatistics();
    }

    /**
     * 首页经销商用户类饼图
     *
     * @param condition
     * @return
     */
    public List<ManagerPieDTO> managerPie(IndexQueryCondition condition) {
        List<ManagerPieDTO> dtoList = managerDalMapper.managerPie(condition);
        return dtoList;
    }

    /**
     * 获取业务员旗下二级经销商商户数统计
     *
     * @param condition
     * @return
     */
    public List<ManagerPieDTO> getMerchantNumBySubAgent(IndexQueryCondition condition) {
        List<ManagerPieDTO> dtoList = managerDalMapper.subAgentIndexManagerPieByManager(condition);
        return dtoList;
    }

    /**
     * 业务员报表统计
     *
     * @param managerReportCondition
     * @return
     */
    public PagingResult<ManagerReportDTO> managerReportDTOPagingResult(ManagerReportCondition managerReportCondition) {
        PagingResult<ManagerReportDTO> pagingResult = new PagingResult<>();
        // The manager's role picks the query pair: the Sub count and list when isSubHighManager is
        // true, the regular pair otherwise. This lookup runs before any counting, so a null or
        // unknown manager id throws ManagerNoExitException and no report query is made.
        if (isSubHighManager(managerReportCondition.getManagerId())) {
            int totalCount = managerDalMapper.countManagerReportStatisticsSub(managerReportCondition);
            // Starting from an empty list means a zero count still returns items as an empty list;
            // a positive count replaces it with the mapper result.
            List<ManagerReportDTO> managerList = new ArrayList<>();
            if (totalCount > 0) {
                pagingResult.setTotal(totalCount);
                managerList = managerDalMapper.managerReportStatisticsSub(managerReportCondition);
                pagingResult.setItems(managerList);
            } else {
                pagingResult.setItems(managerList);
            }
        } else {
            int totalCount = managerDalMapper.countManagerReportStatistics(managerReportCondition);
            List<ManagerReportDTO> managerList = new ArrayList<>();
            if (totalCount > 0) {
                pagingResult.setTotal(totalCount);
                managerList = managerDalMapper.managerReportStatistics(managerReportCondition);
                pagingResult.setItems(managerList);
            } else {
                pagingResult.setItems(managerList);
            }
        }
        return pagingResult;
    }

    /**
     * excel输出业务员报表
     *
     * @param managerReportCondition
     * @return
     */
    public Workbook managerReportExportExl(ManagerReportCondition managerReportCondition) {
        List<ManagerReportDTO> managerList = null;
        // This makes the same role check as the paged report, but the export queries run without a
        // count, and the list they return goes straight to generateExcel.
        if (isSubHighManager(managerReportCondition.getManagerId())) {
            managerList = managerDalMapper.managerReportStatisticsSubExport(managerReportCondition);
        } else {
            managerList = managerDalMapper.managerReportStatisticsExport(managerReportCondition);
        }
        return generateExcel(managerList);
    }

    /**
     * excel生成
     *
     * @param dataList
     */
    private Workbook generateExcel(List<ManagerReportDTO> dataList) {

        //对应excel 中的一个工作表
        HSSFWorkbook wb = new HSSFWorkbook();
        // The workbook is an HSSF (.xls) workbook with one sheet. The header in row 0 fixes the
        // column order, and the data cells below must keep that order: name, new merchants, valid
        // merchants, order amount, refund amount.
        HSSFSheet sheet = wb.createSheet("业务员报表");
        //表头信息
        HSSFRow header = sheet.createRow(0);
        header.createCell(0).setCellValue("业务员");
        header.createCell(1).setCellValue("新增商户");
        header.createCell(2).setCellValue("有效商户");
        header.createCell(3).setCellValue("订单金额");
        header.createCell(4).setCellValue("退款金额");
        // Data starts at row 1, under the header. Because row++ uses the value before incrementing
        // it, three DTOs land in rows 1, 2 and 3, and an empty list gives a sheet with only the
        // header row.
        Integer row = 1;
        for (ManagerReportDTO dto : dataList) {
            HSSFRow data = sheet.createRow(row++);
            data.createCell(0).setCellValue(dto.getName());
            // Merchant counts are written as numeric cells through intValue, while the two amounts
            // below are written as text cells.
            data.createCell(1).setCellValue(dto.getNewMerchantCount().intValue());
            data.createCell(2).setCellValue(dto.getValidMerchantCount().intValue());
            // A null amount becomes the text "0"; otherwise the value's toString text is written,
            // so the cell holds a string rather than a number.
            data.createCell(3).setCellValue(dto.getOrderAmount() == null ? "0" : dto.getOrderAmount().toString());
            data.createCell(4).setCellValue(dto.getRefundAmount() == null ? "0" : dto.getRefundAmount().toString());
        }

        // The workbook is returned unwritten; nothing here writes it to a stream.
        return wb;

    }

    /**
     * 是否是二级高级用户
     *
     * @param managerId
     * @return
     */
    private boolean isSubHighManager(Long managerId) {
        // This reuses the public lookup, so a null id throws there. A non-null id with no matching
        // manager reaches the null check below and throws the same exception.
        ManagerInfoDTO managerInfoDTO = this.getManagerInfoByManagerId(managerId);
        if (managerInfoDTO == null) {
            throw new ManagerNoExitException();
        }
        // StringUtils.equals is null-safe, so a manager whose role code is null is treated as not
        // matching and takes the regular report queries. Only an exact match with the literal code
        // switches to the Sub queries.
        return StringUtils.equals("0005", managerInfoDTO.getRoleCode());
    }
}
