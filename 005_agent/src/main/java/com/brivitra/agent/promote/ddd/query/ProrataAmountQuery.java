/*
 * Serves read queries over prorata amount records and exports them as spreadsheets. Before
 * reading, every search and lookup calls checkLock, which refuses the request while a Redis flag
 * marks a calculation in progress. searchInputYearMonth and the two exports are the only methods
 * that skip this check. When a condition arrives without a type, the methods walk
 * ProrataAmountConstant.TYPE_LIST in order and write the chosen type back into the caller's
 * condition object, so the follow-up mapper calls and the caller both see it. Both exports share
 * generateExcel, which lays the rows out in a single-sheet HSSF workbook.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountListQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.agent.promote.ddd.dal.mapper.ProrataAmountDalMapper;
import com.brivitra.agent.promote.ddd.domain.service.common.ProrataAmountConstant;
import com.brivitra.agent.promote.ddd.query.dto.ProrataAmountDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;

import java.math.BigDecimal;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
* Description: 返佣quey
*/
@Component
public class ProrataAmountQuery {

    /**
     * Every database read in this class goes through this mapper; the class only chooses which
     * query to run and shapes the result.
     */
    @Autowired
    private ProrataAmountDalMapper prorataAmountDalMapper;

    /**
     * Only read, for the prorata_query_lock key in checkLock; nothing in this class writes to
     * Redis.
     */
    @Autowired
    private StringRedisTemplate redisTemplate;


    /**
     * Skips checkLock, so this list is returned even while a calculation is flagged.
     */
    public List<String> searchInputYearMonth() {
        return prorataAmountDalMapper.searchInputYearMonth();
    }


    public List<String> searchCalculateYearMonth() {
        // Throws before touching the database if the calculation lock is set.
        checkLock();
        return prorataAmountDalMapper.searchCalculateYearMonth();
    }

    /**
     * 列表
     *
     * @param condition 查询条件
     * @return
     */
    public PagingResult<ProrataAmountDTO> searchAgent(ProrataAmountListQueryCondition condition) {
        checkLock();
        PagingResult<ProrataAmountDTO> pagingResult = new PagingResult<>();
        // Starts at 0 so that an empty TYPE_LIST leaves the result empty instead of hitting the
        // mapper.
        Integer count = 0;
        // With no type given, each type in TYPE_LIST is tried in order, and the first one with a
        // positive count stays set on the condition. For example, if the first type counts 0 and
        // the second counts 5, searchAgent runs with the second type. If none match, the condition
        // keeps the last type tried and the count stays 0.
        if (condition.getType() == null) {
            for (Integer type : ProrataAmountConstant.TYPE_LIST) {
                condition.setType(type);
                count = prorataAmountDalMapper.countAgent(condition);
                if (count > 0) {
                    break;
                }
            }
        } else {
            count = prorataAmountDalMapper.countAgent(condition);
        }
        // On a zero count neither total nor items is set, so the caller gets a PagingResult left
        // at its defaults.
        if (count > 0) {
            List<ProrataAmountDTO> prorataAmountDTOList = prorataAmountDalMapper.searchAgent(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(prorataAmountDTOList);
        }
        return pagingResult;
    }

    /**
     * 导出运营商
     *
     * @param condition
     * @return
     */
    public Workbook downloadAgentExcel(ProrataAmountListQueryCondition condition) {
        // No lock check is made here; the export takes whatever downloadAgent returns and stamps
        // the condition's yearMonth into the first row.
        List<ProrataAmountDTO> prorataAmountDTOList = prorataAmountDalMapper.downloadAgent(condition);
        return generateExcel(prorataAmountDTOList, condition.getYearMonth());
    }

    /**
     * 导出商户
     *
     * @param condition
     * @return
     */
    public Workbook downloadMerchantExcel(ProrataAmountListQueryCondition condition) {
        // Same as the agent export, but the rows come from downloadMerchant.
        List<ProrataAmountDTO> prorataAmountDTOList = prorataAmountDalMapper.downloadMerchant(condition);
        return generateExcel(prorataAmountDTOList, condition.getYearMonth());

    }

    public PagingResult<ProrataAmountDTO> searchMerchant(ProrataAmountListQueryCondition condition) {
        checkLock();
        PagingResult<ProrataAmountDTO> pagingResult = new PagingResult<>();
        Integer count = 0;
        // Uses the same type fallback as searchAgent, but counts and reads merchant rows instead.
        if (condition.getType() == null) {
            for (Integer type : ProrataAmountConstant.TYPE_LIST) {
                condition.setType(type);
                count = prorataAmountDalMapper.countMerchant(condition);
                if (count > 0) {
                    break;
                }
            }
        } else {
            count = prorataAmountDalMapper.countMerchant(condition);
        }
        if (count > 0) {
            List<ProrataAmountDTO> prorataAmountDTOList = prorataAmountDalMapper.searchMerchant(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(prorataAmountDTOList);
        }
        return pagingResult;
    }

    /**
     * @param condition 查询条件
     * @param role      角色（subagent 或 merchant）
     * @return ProrataAmountDTO
     */
    public ProrataAmountDTO findForAgent(ProrataAmountStatisticQueryCondition condition
            , String role) {
        checkLock();
        // This loop only picks a type. It stops at the first type whose find result has a
        // totalAmount above zero, and that DTO is then discarded; only the type left on the
        // condition feeds the sums below. If no type qualifies, the last type in TYPE_LIST stays
        // set.
        if (condition.getType() == null) {
            ProrataAmountDTO prorataAmountDTO;
            for (Integer type : ProrataAmountConstant.TYPE_LIST) {
                condition.setType(type);
                prorataAmountDTO = prorataAmountDalMapper.find(condition);
                if (prorataAmountDTO != null && prorataAmountDTO.getTotalAmount().compareTo(BigDecimal.ZERO) == 1) {
                    break;
                }
            }
        }
        ProrataAmountDTO prorataAmountDTO;
        // role chooses which sum is taken; for example, "merchant" routes to
        // sumMerchantProrataAmountForAgent. Any other value throws BaseException with an empty
        // code.
        switch (role) {
            case "subagent":
                prorataAmountDTO = prorataAmountDalMapper.sumSubAgentProrataAmountForAgent(condition);
                break;
            case "merchant":
                prorataAmountDTO = prorataAmountDalMapper.sumMerchantProrataAmountForAgent(condition);
                break;
            default:
                throw new BaseException("", "url错误");
        }
        return prorataAmountDTO;
    }


    public ProrataAmountDTO find(ProrataAmountStatisticQueryCondition condition) {
        checkLock();
        // This initial value only survives if TYPE_LIST is empty; otherwise a mapper result
        // replaces it.
        ProrataAmountDTO prorataAmountDTO = new ProrataAmountDTO();
        // Uses the same fallback as findForAgent, except that the DTO from the winning type is
        // kept as the result.
        if (condition.getType() == null) {
            for (Integer type : ProrataAmountConstant.TYPE_LIST) {
                condition.setType(type);
                prorataAmountDTO = prorataAmountDalMapper.find(condition);
                if (prorataAmountDTO != null && prorataAmountDTO.getTotalAmount().compareTo(BigDecimal.ZERO) == 1) {
                    break;
                }
            }
        } else {
            prorataAmountDTO = prorataAmountDalMapper.find(condition);
        }
        // When nothing is found, the method returns a DTO built from the condition's current type,
        // so the caller still sees which type was queried.
        if (prorataAmountDTO == null) {
            return new ProrataAmountDTO(condition.getType());
        }
        // The subordinate sum is filtered by agent id here and by manager id in the next block. If
        // both ids are set, the manager-based sum is written last and is the one returned.
        if (condition.getAgentId() != null) {
            prorataAmountDTO.setSubordinateProrataAmount(prorataAmountDalMapper.sumSubordinateProrataAmount(
                    condition.getAgentId(), null, condition.getType(), condition.getYearMonth()));
        }
        if (condition.getManagerId() != null) {
            prorataAmountDTO.setSubordinateProrataAmount(prorataAmountDalMapper.sumSubordinateProrataAmount(
                    null, condition.getManagerId(), condition.getType(), condition.getYearMonth()));
        }
        return prorataAmountDTO;
    }

    /**
     * 生成excel
     *
     * @param prorataAmountDTOList
     * @param yearMonth
     * @return
     */
    private Workbook generateExcel(List<ProrataAmountDTO> prorataAmountDTOList, Integer yearMonth) {
        // 创建excel文件对象
        HSSFWorkbook wb = new HSSFWorkbook();
        // 创建sheet工作簿
        HSSFSheet sheet = wb.createSheet("返佣列表");
        // 创建时间行
        HSSFRow date = sheet.createRow(0);
        // Row 0 holds the time label, with the raw yearMonth integer in the second cell.
        date.createCell(0).setCellValue("时间");
        date.createCell(1).setCellValue(yearMonth);
        // 创建表头
        HSSFRow header = sheet.createRow(1);
        // Row 1 holds the seven column headers, at indices 0 to 6, matching the order of the data
        // cells below.
        header.createCell(0).setCellValue("名称");
        header.createCell(1).setCellValue("返佣渠道");
        header.createCell(2).setCellValue("有效交易基数");
        header.createCell(3).setCellValue("有效交易笔数");
        header.createCell(4).setCellValue("到账佣金");
        header.createCell(5).setCellValue("返佣比例");
        header.createCell(6).setCellValue("下级佣金");
        // 数据内容
        Integer row = 2;
        // Data starts at row 2 and advances one row per DTO, so three DTOs fill rows 2, 3 and 4.
        // An empty list yields only the two header rows.
        for (ProrataAmountDTO prorataAmountDTO : prorataAmountDTOList) {
            HSSFRow data = sheet.createRow(row);
            data.createCell(0).setCellValue(prorataAmountDTO.getName());
            data.createCell(1).setCellValue(prorataAmountDTO.getTypeName());
            // Amount columns are written as text through toString, with "0" for null. The
            // transaction count in column 3 is written as a number, with 0.0 for null.
            data.createCell(2).setCellValue(prorataAmountDTO.getTotalAmount() == null ? "0" : prorataAmountDTO.getTotalAmount().toString());
            data.createCell(3).setCellValue(prorataAmountDTO.getTransactionNumber() == null ? 0.0 : prorataAmountDTO.getTransactionNumber());
            data.createCell(4).setCellValue(prorataAmountDTO.getPProrataAmount() == null ? "0" : prorataAmountDTO.getPProrataAmount().toString());
            data.createCell(5).setCellValue(prorataAmountDTO.getPProrata() == null ? "0" : prorataAmountDTO.getPProrata().toString());
            data.createCell(6).setCellValue(prorataAmountDTO.getProrataAmount() == null ? "0" : prorataAmountDTO.getProrataAmount().toString());
            row++;
        }
        // The workbook is returned in memory; nothing here writes it out or closes it.
        return wb;
    }

    /**
     * Gate for the searches: when the Redis string at prorata_query_lock equals "true", it throws
     * BaseException with code 24000 and a retry-later message. A missing key or any other value
     * lets the query proceed.
     */
    private void checkLock() {
        if ("true".equals(redisTemplate.opsForValue().get("prorata_query_lock"))) {
            throw new BaseException("24000", " 数据计算中，为保证数据准确性，请稍后访问！");
        }
    }

}
