/*
 * Handles monthly commission files from upload to statistics. An upload is checked for type and
 * layout, stored through AliyunInterface, and recorded as pending. A later sync call downloads the
 * first pending file, splits its data rows across pooled worker tasks, and merges each row into
 * one statement per merchant, month and type. inputProrataSettleMent snapshots merchant and agent
 * rates for a month. calculateProrataStatistic combines statements with those snapshots into
 * per-merchant figures, then rolls them up stage by stage to managers and agents. Redis holds a
 * query lock while statistics are rebuilt, and a set of months queued after a successful sync.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.common.utils.ExcelUtils;
import com.brivitra.agent.promote.ddd.dal.mapper.ProrataAmountStatisticDalDomainMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.ProrataSettlementDalDomainMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.ProrataStatementsDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.ProrataAmountStatistic;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlement;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlementUpload;
import com.brivitra.agent.promote.ddd.domain.model.ProrataStatements;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSyncLog;
import com.brivitra.agent.promote.ddd.domain.repository.AgentRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ProrataAmountStatisticRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ProrataSettlementRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ProrataSettlementUploadRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ProrataStatementsRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ProrataSyncLogRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.UploadProrataStatements;
import com.brivitra.agent.promote.ddd.domain.service.common.AgentConstant;
import com.brivitra.agent.promote.ddd.domain.service.common.ProrataAmountConstant;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoAuthorizationMerchantRecordMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecord;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecordExample;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.Page;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.csvreader.CsvReader;
import com.csvreader.CsvWriter;
import com.alibaba.fastjson.JSON;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ProrataAmountDomainService {

    private static final Logger log = LoggerFactory.getLogger(ProrataAmountDomainService.class);
    @Autowired
    private ProrataStatementsRepository prorataStatementsRepository;
    @Autowired
    private ProrataSettlementRepository prorataSettlementRepository;
    @Autowired
    private ProrataAmountStatisticRepository prorataAmountStatisticRepository;
    @Autowired
    private ProrataSettlementUploadRepository prorataSettlementUploadRepository;
    @Autowired
    private AgentRepository agentRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private ProrataAmountStatisticDalDomainMapper prorataAmountStatisticDalDomainMapper;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private AliyunInterface aliyunInterface;
    @Autowired
    private ProrataSyncLogRepository prorataSyncLogRepository;
    @Autowired
    private ProrataStatementsDalDomainMapper prorataStatementsDalDomainMapper;
    @Autowired
    private ManagerRepository managerRepository;
    @Autowired
    private ProrataSettlementDalDomainMapper prorataSettlementDalDomainMapper;
    @Autowired
    private AutoAuthorizationMerchantRecordMapper autoAuthorizationMerchantRecordMapper;
    /**
     * Threshold compared with the number before the first '-' in a CSV record's first field.
     * Records at or above it read their amounts from fields 19 and 22, and the others from fields
     * 17 and 20.
     */
    private static final Long aliBillSpit = 20200801L;

    /**
     * 系统后台上传佣金流水文件
     * @param uploadProrataStatements
     */
    public void uploadProrataFile(UploadProrataStatements uploadProrataStatements) {

        // Validates first, then stores the file and saves a pending upload record. No statements
        // are imported here; syncProrataStatement picks the record up later.
        MultipartFile file = uploadProrataStatements.getFile();
        String fileName = file.getOriginalFilename();
        // Validation runs before the upload, so a rejected file leaves neither a stored object nor
        // an upload record.
        this.checkFileTypeAndContentFormat(uploadProrataStatements, fileName);
        // The storage key is the current time as yyyyMMddHHmmss, a slash, then the original file
        // name, so the same name uploaded in different seconds gets separate keys.
        String link = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + "/" + fileName;
        try {
            aliyunInterface.uploadFile(file.getInputStream(), link);
        } catch (IOException e) {
            log.error("流水单文件上传到阿里云失败.e={}", e);
            // An I/O failure is logged and turned into a user-facing BaseException, so no upload
            // record is saved.
            throw new BaseException("", "文件上传失败，请稍后重试！");
        }
        // The record carries the month, the file type and the storage key; syncProrataStatement
        // downloads the file again by this key.
        ProrataSettlementUpload prorataSettlementUpload = new ProrataSettlementUpload(uploadProrataStatements.getYearMonth(),uploadProrataStatements.getFileType(), link);
        prorataSettlementUploadRepository.save(prorataSettlementUpload);
    }

    /**
     * 上传文件 格式和内容检查
     * @param upload
     * @param fileName
     */
    private void checkFileTypeAndContentFormat(UploadProrataStatements upload, String fileName) {

        // Both CSV types share the .csv suffix check and the CSV content check, while the WX type
        // needs .xls. The suffix test is case-sensitive, so a name ending in ".CSV" is rejected. A
        // null or unknown type falls through to the last branch.
        if ( ProrataAmountConstant.PRORATA_FILE_ALIPAY_TYPE.equals(upload.getFileType()) || ProrataAmountConstant.PRORATA_FILE_KOUBEI_TYPE.equals(upload.getFileType()) ) {
            if (!fileName.endsWith(".csv")) {
                throw new BaseException("","上传文件与所选文件类型不匹配");
            }
            contentFormatForCsv(upload.getFile(), upload.getFileType());
        } else if ( ProrataAmountConstant.PRORATA_FILE_WX_TYPE.equals(upload.getFileType())) {
            if (!fileName.endsWith(".xls")) {
                throw new BaseException("","上传文件与所选文件类型不匹配");
            }
            contentFormatForXls(upload.getFile());
        } else {
            throw new BaseException("", "流水单文件类型不存在，请确认后再传");
        }
    }

    /**
     * 验证csv文件内容格式
     * @param file
     */
    private void contentFormatForCsv(MultipartFile file, Integer fileType) {
        try {
            // A fresh stream is opened from the multipart file and read with the platform default
            // charset. Only the first cell of each leading record is inspected.
            CsvReader reader = new CsvReader(file.getInputStream(), Charset.defaultCharset());
            try {
                if ( ProrataAmountConstant.PRORATA_FILE_ALIPAY_TYPE.equals(fileType)) {
                    // readRecord is evaluated first, so the loop stops at end of input or at the
                    // first record whose index, counted from 0, passes 8. A '-' in the first cell
                    // of any of those records rejects the file.
                    while ( reader.readRecord() && reader.getCurrentRecord() <= 8) {
                        if (StringUtils.contains(reader.get(0), "-")) {
                            throw new BaseException("", "上传文件格式与要求不符,请直接上传第三方提供的佣金流水文件");
                        }
                    }
                }
                // For the KOUBEI type the window is indexes up to 9, and a purely numeric first
                // cell rejects the file. Only one of the two branches can match the given type, so
                // the shared reader is consumed once.
                if ( ProrataAmountConstant.PRORATA_FILE_KOUBEI_TYPE.equals(fileType)) {
                    while ( reader.readRecord() && reader.getCurrentRecord() <= 9) {
                        if (StringUtils.isNumeric(reader.get(0))) {
                            throw new BaseException("", "上传文件格式与要求不符,请直接上传第三方提供的佣金流水文件");
                        }
                    }
                }
            } finally {
                // The reader is closed even when a BaseException is thrown inside. That exception
                // is not an IOException, so it passes the catch below unchanged and reaches the
                // caller.
                reader.close();
            }
        } catch (IOException e) {
            log.error("文件内容解析异常.e={}", e);
            throw new BaseException("", "文件内容解析异常");
        }
    }

    /**
     * 验证xls文件内容格式
     * @param file
     */
    private void contentFormatForXls(MultipartFile file) {
        // Only the first sheet is checked. The row iterator returns the rows present in the sheet
        // in order, so the check ends at the first row whose index exceeds 6, or at the end of the
        // sheet.
        try {
            POIFSFileSystem pFs = new POIFSFileSystem(file.getInputStream());
            HSSFWorkbook workbook = new HSSFWorkbook(pFs);
            Sheet dataSheet = workbook.getSheetAt(0);
            Iterator<Row> rows = dataSheet.iterator();
            while (rows.hasNext()) {
                Row row = rows.next();
                if (row.getRowNum() > 6) {
                    return;
                }
                // A numeric text in column 0 of any row from 0 to 6 rejects the file; absent cells
                // are passed over by the null check.
                if (row.getCell(0) != null && StringUtils.isNumeric(row.getCell(0).getStringCellValue())) {
                    throw new BaseException("", "上传文件格式与要求不符,请直接上传第三方提供的佣金流水文件");
                }
            }
        } catch (IOException e) {
            log.error("文件内容解析异常.e={}", e);
            throw new BaseException("", "文件内容解析异常");
        }
    }

    /**
     * 导入佣金流水统计
     * @param prorataStatements
     */
    private boolean inputProrataStatements (ProrataStatements prorataStatements, String subMchId, String aliUserId) {

        // Resolves the merchant for one parsed row, copies its merchant, agent and manager ids
        // onto the statement, and merges it through saveProrataStatements. Returns false only when
        // neither the merchant repository nor the auto-authorization records know the id, and
        // callers then add the row to their failure list. It is called concurrently from CsvTask
        // and XlsTask workers.
        try {
            Merchant merchant;
            // XlsTask passes a sub-merchant id with a null user id, and CsvTask passes the
            // reverse, so a non-null subMchId selects the lookup.
            if (subMchId != null) {
                merchant = merchantRepository.fromSubMchId(subMchId);
            } else {
                merchant = merchantRepository.fromAliUserId(aliUserId);
            }
            prorataStatements.setMerchantId(merchant.getId());
            prorataStatements.setAgentId(merchant.getAgentId());
            prorataStatements.setManagerId(merchant.getManagerId());
            this.saveProrataStatements(prorataStatements);
        } catch (MerchantNoExitException e) {
            AutoAuthorizationMerchantRecordExample example = new AutoAuthorizationMerchantRecordExample();
            if (subMchId != null) {
                example.createCriteria().andSubMchIdEqualTo(subMchId);
            } else {
                example.createCriteria().andAliUserIdEqualTo(aliUserId);
            }
            List<AutoAuthorizationMerchantRecord> list = autoAuthorizationMerchantRecordMapper.selectByExample(example);
            if (CollectionUtils.isEmpty(list)) {
                // With no match in either place, a sync log entry holding the month and the id is
                // stored, and the row is reported as failed without saving a statement.
                ProrataSyncLog prorataSyncLog = new ProrataSyncLog(prorataStatements.getYearMonth(), "找不到对应商户返佣比例记录(客户还未更新商户平台和bcrm平台前进行的重新授权会出现这个问题)");
                if (subMchId != null) {
                    prorataSyncLog.setSubMchId(subMchId);
                } else {
                    prorataSyncLog.setAliUserId(aliUserId);
                }
                prorataSyncLogRepository.save(prorataSyncLog);
                return false;
            }
            // If several authorization records match, the first one returned supplies all three
            // ids.
            AutoAuthorizationMerchantRecord autoAuthorizationMerchantRecord = list.get(0);
            prorataStatements.setMerchantId(new MerchantId( autoAuthorizationMerchantRecord.getMerchantId()));
            prorataStatements.setAgentId(new AgentId(autoAuthorizationMerchantRecord.getAgentId()));
            prorataStatements.setManagerId(new ManagerId(autoAuthorizationMerchantRecord.getManagerId()));
            this.saveProrataStatements(prorataStatements);
        }
        return true;
    }

    /**
     * 保存佣金流水并进行聚合
     * @param prorataStatements
     */
    private synchronized void saveProrataStatements (ProrataStatements prorataStatements) {

        // Merges one row into the single stored statement for its merchant, month and type. The
        // method is synchronized on this service, so the search-then-insert-or-update sequence
        // from parallel workers runs one at a time within this instance. Without that, two chunks
        // holding the same merchant could both find no row and insert twice. Example: a stored 3
        // transactions, 300.00 total and 6.00 commission, plus a new row of 2, 200.00 and 4.00,
        // becomes 5, 500.00 and 10.00.
        if (prorataStatements == null) {
            log.error("保存佣金统计失败, 参数为空");
            return;
        }

        ProrataStatements oldProrataStatements = prorataStatementsRepository.searchByMerchantIdAndYearMonthAndType(prorataStatements.getMerchantId(), prorataStatements.getYearMonth(), prorataStatements.getType());

        //为空表示原来没有插入过，正常插入即可
        if (oldProrataStatements != null) {
            // Reusing the stored id makes update overwrite that row with the summed values instead
            // of inserting a second one.
            prorataStatements.setId(oldProrataStatements.getId());
            prorataStatements.setTransactionNumber(oldProrataStatements.getTransactionNumber() + prorataStatements.getTransactionNumber());
            prorataStatements.setTotalAmount(oldProrataStatements.getTotalAmount().add(prorataStatements.getTotalAmount()));
            prorataStatements.setProrataAmount(oldProrataStatements.getProrataAmount().add(prorataStatements.getProrataAmount()));
            prorataStatementsRepository.update(prorataStatements);
        } else {
            prorataStatementsRepository.save(prorataStatements);
        }

    }

    /**
     * 写入返佣比例
     * @param yearMonth
     */
    public void inputProrataSettleMent (Integer yearMonth) {

        // Writes the month's rate snapshot into settlement rows: one per merchant, one per agent
        // at AGENT_LEVEL or TOP_AGENT_LEVEL, and one per sub-agent linked to its parent.
        // calculateProrataStatistic looks these up by month and skips, with a warning, any row
        // whose settlement it cannot find. Page numbers start at 1.
        Integer index = 1;
         // 防止当月出现多次导入，导入前删除之前的
        prorataSettlementDalDomainMapper.deleteByYearMonth(yearMonth);
        List<Merchant> merchantList = merchantRepository.searchByPage(index, ProrataAmountConstant.PRORATA_SYNC_NUMBER);
        // Paging continues until a page comes back empty; each page holds at most
        // PRORATA_SYNC_NUMBER merchants.
        while (merchantList.size() != 0) {

            merchantList.forEach(merchant -> {

                Agent agent = agentRepository.fromId(merchant.getAgentId());

                ProrataSettlement prorataSettlement = new ProrataSettlement(merchant.getId(), merchant.getPayProrata(), yearMonth );
                // The merchant's owning agent decides the column. Under an OPRATOR or FACILITATOR
                // agent the rate is stored against agentId, otherwise against subAgentId, and
                // calculateProrataStatistic later tells the two chains apart by this.
                if (agent.getLevel().value ==  Level.OPRATOR.value || agent.getLevel().value ==  Level.FACILITATOR.value) {
                    prorataSettlement.setAgentId(merchant.getAgentId());
                } else {
                    prorataSettlement.setSubAgentId(merchant.getAgentId());
                }
                prorataSettlementRepository.save(prorataSettlement);
            });
            merchantList = merchantRepository.searchByPage(++index, ProrataAmountConstant.PRORATA_SYNC_NUMBER);
        }

        // Agent rows at the two listed levels carry only the agent's own id and rate.
        List<Agent> agentList = agentRepository.searchByLevel(new ArrayList<Integer>() {
            {add(AgentConstant.AGENT_LEVEL); add(AgentConstant.TOP_AGENT_LEVEL);}
        });
        agentList.forEach(agent -> {

            ProrataSettlement prorataSettlement = new ProrataSettlement(agent.getId(), agent.getPayProrata(), yearMonth);
            prorataSettlementRepository.save(prorataSettlement);
        });

        List<Agent> subAgentList = agentRepository.searchByLevel(new ArrayList<Integer>() {
            {add(AgentConstant.SUB_AGENT_LEVEL);}
        });
        subAgentList.forEach(subAgent -> {

            // Sub-agent rows store the parent id and then the sub-agent id, which is what
            // fromSubAgentId and searchAllSubAgent look up later.
            ProrataSettlement prorataSettlement = new ProrataSettlement(subAgent.getPId(), subAgent.getId(), subAgent.getPayProrata(), yearMonth);
            prorataSettlementRepository.save(prorataSettlement);
        });
    }

    /**
     * 佣金流水进行统计
     * @param yearMonth
     */
    public void calculateProrataStatistic(Integer yearMonth) {
        // 锁定查询功能
        redisTemplate.opsForValue().set("prorata_query_lock","true",ProrataAmountConstant.PRORATA_QUERY_LOCAL_LIFE.longValue(), TimeUnit.HOURS);
        //删除之前数据
        prorataAmountStatisticDalDomainMapper.deleteByYearMonth(yearMonth);
        // Rebuilds the month's statistics in stages, each reading rows that earlier stages saved.
        // The order is merchant rows, managers under sub-agents, level-0 agents, managers under
        // agents with settlements, level 1 and 2 agents, managers of level-10 agents, then the
        // level-10 agents themselves. Reordering the stages would make a roll-up read rows that do
        // not exist yet. typeList holds the statement types present for the month, and each
        // roll-up writes one row per type. If an exception escapes, the lock key keeps "true"
        // until the expiry set at the start.
        List<Integer> typeList  = prorataStatementsDalDomainMapper.listType(yearMonth);
        //佣金流水
        Page page = new Page();
        page.setPageSize(ProrataAmountConstant.PRORATA_SYNC_NUMBER);
        page.setPageNumber(1);
        // Pages are read from 1 until one comes back empty. This stage writes only statistic rows,
        // so the statement pages stay stable while it runs.
        while (true) {

            List<ProrataStatements> prorataStatementsList = prorataStatementsRepository.searchByYearMonthAndPage(yearMonth, page);
            if (prorataStatementsList.isEmpty()) {
                break;
            }
            // Inside these lambdas a return skips only the current element, like continue. A
            // missing rate therefore drops that one merchant row with a warning, and the loop goes
            // on.
            prorataStatementsList.forEach(prorataStatements -> {

                ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();
                BigDecimal pProrataAmount = prorataStatements.getProrataAmount();
                // A settlement stored under agentId marks a merchant directly under an OPRATOR or
                // FACILITATOR agent, whose chain is the merchant rate then that agent's rate.
                // Example: commission 100, merchant rate 0.5 and agent rate 0.8 give
                // pProrataAmount 80.00, prorataAmount 40.00 and prorataList [0.8, 0.5].
                ProrataSettlement prorataSettlement = prorataSettlementRepository.searchMerchant(prorataStatements.getAgentId(), null,prorataStatements.getMerchantId(), yearMonth);
                if (prorataSettlement != null) {
                    prorataAmountStatistic.setPProrata(prorataSettlement.getPayProrata());
                    // push adds at the head, so the finished list runs from the topmost agent's
                    // rate down to the merchant's rate.
                    prorataList.push(prorataSettlement.getPayProrata());
                    prorataSettlement = prorataSettlementRepository.searchAgent(prorataStatements.getAgentId(), yearMonth);
                    if (!prorateSettlementValidate(prorataSettlement, prorataStatements.getAgentId(), yearMonth )) {
                        return;
                    }
                    prorataList.push(prorataSettlement.getPayProrata());
                    pProrataAmount = pProrataAmount.multiply(prorataSettlement.getPayProrata());
                } else {
                        // Otherwise the merchant sits under a sub-agent, and the rates are the
                        // merchant's, the sub-agent's, then the sub-agent's parent's. Example:
                        // commission 100 with rates 0.5, 0.6 and 0.8 gives pProrataAmount 48.00,
                        // prorataAmount 24.00 and prorataList [0.8, 0.6, 0.5].
                        prorataSettlement = prorataSettlementRepository.searchMerchant(null, prorataStatements.getAgentId(),prorataStatements.getMerchantId(), yearMonth);
                    if (!prorateSettlementValidate(prorataSettlement, prorataStatements.getMerchantId(), yearMonth )) {
                        return;
                    }
                    prorataAmountStatistic.setPProrata(prorataSettlement.getPayProrata());
                    prorataList.push(prorataSettlement.getPayProrata());
                    prorataSettlement = prorataSettlementRepository.fromSubAgentId(prorataStatements.getAgentId(), yearMonth);
                    if (!prorateSettlementValidate(prorataSettlement, prorataStatements.getAgentId(), yearMonth )) {
                        return;
                    }
                    prorataList.push(prorataSettlement.getPayProrata());
                    pProrataAmount = pProrataAmount.multiply(prorataSettlement.getPayProrata());
                    Agent agent = agentRepository.fromId(prorataStatements.getAgentId());
                    prorataSettlement = prorataSettlementRepository.searchAgent(agent.getPId(), yearMonth);
                    if (!prorateSettlementValidate(prorataSettlement, agent.getPId(), yearMonth )) {
                        return;
                    }
                    prorataList.push(prorataSettlement.getPayProrata());
                    pProrataAmount = pProrataAmount.multiply(prorataSettlement.getPayProrata());
                }
                // The merchant is loaded again only for its name.
                Merchant merchant = merchantRepository.fromId(prorataStatements.getMerchantId());
                prorataAmountStatistic.setName(merchant.getName());
                prorataAmountStatistic.setMerchantId(prorataStatements.getMerchantId());
                prorataAmountStatistic.setPAgentId(prorataStatements.getAgentId());
                prorataAmountStatistic.setPManagerId(prorataStatements.getManagerId());
                // Only the stored values are rounded to two places, half up; prorataAmount is
                // computed from the unrounded product.
                prorataAmountStatistic.setPProrataAmount(pProrataAmount.setScale(2, RoundingMode.HALF_UP));
                // realProrataAmount keeps the commission as it came from the statement, before any
                // rate is applied.
                prorataAmountStatistic.setRealProrataAmount(prorataStatements.getProrataAmount());
                prorataAmountStatistic.setProrataList(prorataList);
                prorataAmountStatistic.setProrataAmount(pProrataAmount.multiply(prorataAmountStatistic.getPProrata()).setScale(2, RoundingMode.HALF_UP));
                prorataAmountStatistic.setTransactionNumber(prorataStatements.getTransactionNumber());
                prorataAmountStatistic.setTotalAmount(prorataStatements.getTotalAmount());
                prorataAmountStatistic.setYearMonth(yearMonth);
                prorataAmountStatistic.setType(prorataStatements.getType());
                prorataAmountStatistic.setCreateTime(new Date());
                prorataAmountStatisticRepository.save(prorataAmountStatistic);
            });
            // The page number advances only after every statement on the current page has been
            // handled.
            page.setPageNumber(page.getPageNumber() + 1);
        }

        //各子代理客户经理查询
        List<ProrataSettlement> subAgentProrataSettlementList = prorataSettlementRepository.searchAllSubAgent(yearMonth);
        // For each sub-agent settlement, every manager found under that sub-agent gets one row per
        // type. Each row sums the merchant rows whose pManagerId is that manager.
        subAgentProrataSettlementList.forEach(subAgentProrataSettlement -> {

            List<Long> managerIdList = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(subAgentProrataSettlement.getSubAgentId().getId());
            managerIdList.forEach(managerId -> {

                Manager manager = managerRepository.fromId(new ManagerId(managerId));
                Agent agent = agentRepository.fromId(manager.getAgentId());
                LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();
                prorataList.push(subAgentProrataSettlement.getPayProrata());
                ProrataSettlement prorataSettlement = prorataSettlementRepository.searchAgent(agent.getPId(), yearMonth);
                // The Long overload is chosen here, so the warning names the manager id even
                // though the missing settlement belongs to the parent agent.
                if (!prorateSettlementValidate(prorataSettlement, managerId, yearMonth )) {
                    return;
                }
                prorataList.push(prorataSettlement.getPayProrata());
                BigDecimal pProrata = subAgentProrataSettlement.getPayProrata();
                typeList.forEach(type -> {
                    ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                    prorataAmountStatistic.setName(manager.getName());
                    List<ProrataAmountStatistic> subProrataAmountStatisticList = prorataAmountStatisticRepository.searchMerchantByPManagerId(managerId, yearMonth, type);
                    // After both pushes, get(0) is the parent agent's rate. The manager's
                    // pProrataAmount is therefore the summed real commission times that rate,
                    // while pProrata records the sub-agent's own rate.
                    this.sumSubProrataAmountStatisticList(prorataAmountStatistic, subProrataAmountStatisticList, prorataList.get(0));
                    prorataAmountStatistic.setManagerId(new ManagerId(managerId));
                    prorataAmountStatistic.setPAgentId(agent.getPId());
                    prorataAmountStatistic.setPManagerId(agent.getManagerId());
                    prorataAmountStatistic.setPProrata(pProrata);
                    // The same prorataList instance is attached to this manager's row for every
                    // type.
                    prorataAmountStatistic.setProrataList(prorataList);
                    prorataAmountStatistic.setYearMonth(yearMonth);
                    prorataAmountStatistic.setType(type);
                    prorataAmountStatistic.setCreateTime(new Date());
                    prorataAmountStatisticRepository.save(prorataAmountStatistic);
                });
            });

        });
        Integer[] levelList = {0};
        //各子代理查询
        List<Agent> subAgentList = agentRepository.searchByLevels(levelList);
        // Each level-0 agent needs both its own sub-agent settlement and its parent's, or it is
        // skipped. Per type, it then adds up the manager rows that the previous stage saved.
        subAgentList.forEach(subAgent -> {

            List<Long> subAgentManagerIdList = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(subAgent.getId().getId());
            LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();
            ProrataSettlement prorataSettlement = prorataSettlementRepository.fromSubAgentId(subAgent.getId(), yearMonth );
            if (!prorateSettlementValidate(prorataSettlement, subAgent.getId(), yearMonth )) {
                return;
            }
            prorataList.push(prorataSettlement.getPayProrata());
            BigDecimal pProrata = prorataSettlement.getPayProrata();
            // The parent's rate only extends prorataList; the summed amounts come straight from
            // the manager rows.
            prorataSettlement = prorataSettlementRepository.searchAgent(subAgent.getPId(), yearMonth);
            if (!prorateSettlementValidate(prorataSettlement, subAgent.getPId(), yearMonth )) {
                return;
            }
            prorataList.push(prorataSettlement.getPayProrata());
            typeList.forEach(type -> {
                ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                prorataAmountStatistic.setName(subAgent.getCompanyName());
                prorataAmountStatistic.setAgentId(subAgent.getId());
                prorataAmountStatistic.setPAgentId(subAgent.getPId());
                prorataAmountStatistic.setPManagerId(subAgent.getManagerId());
                prorataAmountStatistic.setPProrata(pProrata);
                prorataAmountStatistic.setProrataList(prorataList);
                // Managers without a row for this type are skipped, and the rest are added one at
                // a time through sumProrataAmountStatisticList.
                for (Long managerId : subAgentManagerIdList) {
                    ProrataAmountStatistic subProrataAmountStatistic = prorataAmountStatisticRepository.fromManagerId(managerId, yearMonth, type);
                    if (subProrataAmountStatistic == null) continue;
                    this.sumProrataAmountStatisticList(prorataAmountStatistic,subProrataAmountStatistic);
                }
                prorataAmountStatistic.setYearMonth(yearMonth);
                prorataAmountStatistic.setType(type);
                prorataAmountStatistic.setCreateTime(new Date());
                prorataAmountStatisticRepository.save(prorataAmountStatistic);
            });
        });

        // Managers of agents that have an agent settlement are totalled per type from two sources:
        // merchant rows and agent rows whose pManagerId is the manager. Both sums go into the same
        // target, so the second call adds to the first. With a null rate, pProrataAmount equals
        // the accumulated real commission.
        List<ProrataSettlement> agentProrataSettlementList = prorataSettlementRepository.searchAllAgent(yearMonth);
        agentProrataSettlementList.forEach(agentProrataSettlement -> {

            List<Long> managerIdList = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(agentProrataSettlement.getAgentId().getId());
            managerIdList.forEach(managerId -> {

                Manager manager = managerRepository.fromId(new ManagerId(managerId));
                Agent agent = agentRepository.fromId(manager.getAgentId());
                LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();

                BigDecimal pProrata = agentProrataSettlement.getPayProrata();
                prorataList.push(agentProrataSettlement.getPayProrata());
                typeList.forEach(type -> {
                    ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                    prorataAmountStatistic.setName(manager.getName());
                    List<ProrataAmountStatistic> subProrataAmountStatisticList = prorataAmountStatisticRepository.searchMerchantByPManagerId(managerId, yearMonth, type);
                    this.sumSubProrataAmountStatisticList(prorataAmountStatistic, subProrataAmountStatisticList, null);
                    subProrataAmountStatisticList = prorataAmountStatisticRepository.searchAgentByPManagerId(managerId, yearMonth,type);
                    this.sumSubProrataAmountStatisticList(prorataAmountStatistic, subProrataAmountStatisticList, null);
                    prorataAmountStatistic.setManagerId(new ManagerId(managerId));
                    prorataAmountStatistic.setPAgentId(agent.getPId());
                    prorataAmountStatistic.setPManagerId(agent.getManagerId());
                    prorataAmountStatistic.setPProrata(pProrata);
                    prorataAmountStatistic.setProrataList(prorataList);
                    prorataAmountStatistic.setYearMonth(yearMonth);
                    prorataAmountStatistic.setType(type);
                    prorataAmountStatistic.setCreateTime(new Date());
                    prorataAmountStatisticRepository.save(prorataAmountStatistic);
                });
            });
        });

        // 查询运营中心
        Integer[] agentLevelList = {1,2};
        // Level 1 and 2 agents need their own agent settlement, or they are skipped. Their rows
        // total, per type, the manager rows from the previous stage.
        List<Agent> agentList = agentRepository.searchByLevels(agentLevelList);

        agentList.forEach(agent -> {

            List<Long> agentManagerIds = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(agent.getId().getId());
            LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();
            ProrataSettlement prorataSettlement = prorataSettlementRepository.searchAgent(agent.getId(), yearMonth );
            if (!prorateSettlementValidate(prorataSettlement, agent.getId(), yearMonth )) {
                return;
            }
            prorataList.push(prorataSettlement.getPayProrata());
            BigDecimal pProrata = prorataSettlement.getPayProrata();

            typeList.forEach(type -> {

                ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                prorataAmountStatistic.setName(agent.getCompanyName());
                prorataAmountStatistic.setAgentId(agent.getId());
                prorataAmountStatistic.setPAgentId(agent.getPId());
                prorataAmountStatistic.setPManagerId(agent.getManagerId());
                prorataAmountStatistic.setPProrata(pProrata);
                prorataAmountStatistic.setProrataList(prorataList);
                for (Long managerId : agentManagerIds) {
                    ProrataAmountStatistic subProrataAmountStatistic = prorataAmountStatisticRepository.fromManagerId(managerId, yearMonth, type);
                    if (subProrataAmountStatistic == null) continue;
                    this.sumProrataAmountStatisticList(prorataAmountStatistic,subProrataAmountStatistic);
                }
                prorataAmountStatistic.setYearMonth(yearMonth);
                prorataAmountStatistic.setType(type);
                prorataAmountStatistic.setCreateTime(new Date());
                prorataAmountStatisticRepository.save(prorataAmountStatistic);
            });
        });

        //各服务商查询
        Integer[] facilitatorRoleList = {10};
        // Level-10 agents have no settlement lookup. Their managers and the agents themselves are
        // saved with pProrata zero and an empty prorataList.
        List<Agent> facilitatorList = agentRepository.searchByLevels(facilitatorRoleList);

        facilitatorList.forEach(agent -> {

            List<Long> facilitatorManagerIdList = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(agent.getId().getId());
            // Each manager of a level-10 agent sums, without a rate, the agent rows whose
            // pManagerId is that manager.
            facilitatorManagerIdList.forEach(managerId -> {
                Manager manager = managerRepository.fromId(new ManagerId(managerId));
                LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();

                typeList.forEach(type -> {

                    ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                    prorataAmountStatistic.setName(manager.getName());
                    List<ProrataAmountStatistic> subProrataAmountStatisticList = prorataAmountStatisticRepository.searchAgentByPManagerId(managerId, yearMonth, type);
                    this.sumSubProrataAmountStatisticList(prorataAmountStatistic, subProrataAmountStatisticList, null);
                    prorataAmountStatistic.setManagerId(new ManagerId(managerId));
                    prorataAmountStatistic.setPAgentId(agent.getPId());
                    prorataAmountStatistic.setPManagerId(agent.getManagerId());
                    prorataAmountStatistic.setPProrata(BigDecimal.ZERO);
                    prorataAmountStatistic.setProrataList(prorataList);
                    prorataAmountStatistic.setYearMonth(yearMonth);
                    prorataAmountStatistic.setType(type);
                    prorataAmountStatistic.setCreateTime(new Date());
                    prorataAmountStatisticRepository.save(prorataAmountStatistic);
                });
            });
        });

        //服务商统计
        facilitatorList.forEach(facilitator -> {
            // This second pass over the same list runs after every level-10 manager row exists, so
            // fromManagerId can total them into the agent's own row.
            List<Long> facilitatorManagerIds = prorataAmountStatisticDalDomainMapper.searchManagerByAgentId(facilitator.getId().getId());
            LinkedList<BigDecimal>  prorataList = new LinkedList<BigDecimal>();

            typeList.forEach(type -> {

                ProrataAmountStatistic prorataAmountStatistic = new ProrataAmountStatistic();
                prorataAmountStatistic.setName(facilitator.getCompanyName());
                prorataAmountStatistic.setAgentId(facilitator.getId());
                prorataAmountStatistic.setPAgentId(facilitator.getPId());
                prorataAmountStatistic.setPManagerId(facilitator.getManagerId());
                prorataAmountStatistic.setPProrata(BigDecimal.ZERO);
                prorataAmountStatistic.setProrataList(prorataList);
                for (Long managerId : facilitatorManagerIds) {
                    ProrataAmountStatistic subProrataAmountStatistic = prorataAmountStatisticRepository.fromManagerId(managerId, yearMonth, type);
                    if (subProrataAmountStatistic == null) continue;
                    this.sumProrataAmountStatisticList(prorataAmountStatistic,subProrataAmountStatistic);
                }
                prorataAmountStatistic.setYearMonth(yearMonth);
                prorataAmountStatistic.setType(type);
                prorataAmountStatistic.setCreateTime(new Date());
                prorataAmountStatisticRepository.save(prorataAmountStatistic);
            });
        });
        // 解除查询功能
        redisTemplate.opsForValue().set("prorata_query_lock",  "false");
    }

    /**
     * 同步佣金流水单进数据库
     */
    public int syncProrataStatement(MultipartFile file) {

        // Handles at most one pending upload per call, the first record that searchUnSync returns.
        // The result is the number of rows that failed to import. It is 0 when nothing is pending
        // or processing threw.
        int wrongCn = 0;
        List<ProrataSettlementUpload> uploadList = prorataSettlementUploadRepository.searchUnSync();
        if (CollectionUtils.isEmpty(uploadList)) {
            return wrongCn;
        }
        ProrataSettlementUpload upload = uploadList.get(0);
        Integer yearMonth = upload.getYearMonth();
        Integer fileType = upload.getFileType();
        try {
            InputStream in = aliyunInterface.downloadFile(upload.getLink());
            if ( ProrataAmountConstant.PRORATA_FILE_ALIPAY_TYPE.equals(fileType)) {
                // The last argument is the record index treated as the title row: 8 for the ALIPAY
                // type and 9 for KOUBEI, matching the windows checked at upload time.
                wrongCn = processCsvFile(yearMonth, fileType, in, 8L);
            } else if (ProrataAmountConstant.PRORATA_FILE_KOUBEI_TYPE.equals(fileType)) {
                wrongCn = processCsvFile(yearMonth, fileType, in, 9L);
            } else if (ProrataAmountConstant.PRORATA_FILE_WX_TYPE.equals(fileType)) {
                wrongCn = processXlsFile(yearMonth, fileType, in);
            } else {
                // An unknown type is thrown inside the try, so it is caught below and marks the
                // upload as failed instead of reaching the caller.
                throw new BaseException("", "流水单文件类型不存在，请确认后再传");
            }
            upload.syncDown();
            // As a Redis set, prorata_calculate_task holds each month once, however often that
            // month is synced.
            redisTemplate.opsForSet().add("prorata_calculate_task",yearMonth.toString());
        } catch (Exception e) {
            upload.syncError();
            log.error("流水单同步失败.e={}",e);
        }
        // The month is queued for statistics only when the sync succeeded. The upload's new status
        // is persisted afterwards.
        prorataSettlementUploadRepository.update(upload);
        return wrongCn;
    }


    /**
     * 处理微信xls文件格式
     * @param yearMonth
     * @param fileType
     * @param inputStream
     * @throws IOException
     */
    private int processXlsFile(Integer yearMonth, Integer fileType, InputStream inputStream) throws IOException {

        // Reads the first sheet and keeps the data rows after row 6. It then deletes earlier
        // statements of this month and type, so a re-sync replaces them instead of adding to them.
        // The rows are imported on pooled worker tasks. Failed rows collect in wrongDatas behind
        // row 6 and are written to temp_wrong.xls, and the count excludes that extra row.
        HSSFWorkbook workbook = new HSSFWorkbook(new POIFSFileSystem(inputStream));
        Sheet sheet = workbook.getSheetAt(0);
        // 多个线程会同时写入
        List<Row> wrongDatas = Collections.synchronizedList(new ArrayList<>(100));

        List<Row> datas = new ArrayList<>();
        for (Row row : sheet) {
            // Row 6 goes into the failure list first, so the written failure sheet starts with it;
            // the return value subtracts it again.
            if (row.getRowNum() == 6) {
                wrongDatas.add(row);
            }
            // Rows after 6 are kept when they have a first cell and that cell is not the 总计 label.
            if ( row.getRowNum() > 6 && row.getCell(0) != null && !("总计").equals(row.getCell(0).getStringCellValue())) {
                datas.add(row);
            }
        }
        //防止多次同步
        prorataStatementsDalDomainMapper.deleteByYearMonth(yearMonth, fileType);
        // averageList returns exactly 20 chunks for any non-empty input, some of them empty when
        // there are fewer than 20 rows, so the pool's core size is 20. With no rows it is 0 and
        // nothing is submitted.
        List<List<Row>> threadList = averageList(datas, 20);
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build();
        ExecutorService fixedThreadPool = new ThreadPoolExecutor(threadList.size(), 200,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());
        int size = threadList.size();
        for (int i = 0; i < size; i++) {
            List<Row> list = threadList.get(i);
            XlsTask workTask = new XlsTask(wrongDatas, list, yearMonth, fileType);
            // The task is wrapped in a Thread object and passed as a Runnable; a pool worker calls
            // its run method, which runs the task.
            Thread thread = new Thread(workTask);
            fixedThreadPool.execute(thread);
        }
        fixedThreadPool.shutdown();
        // The calling thread loops on isTerminated until every submitted task has finished.
        // wrongDatas and the stored statements are therefore complete before the failure file is
        // written.
        while (true) {
            if (fixedThreadPool.isTerminated()) {
                break;
            }
        }

        if (CollectionUtils.isNotEmpty(wrongDatas)) {
            HSSFWorkbook wb = ExcelUtils.createHSSFWorkbook("Worksheet", wrongDatas);
            // The failure workbook goes to temp_wrong.xls in the working directory, replacing any
            // earlier file of that name.
            try (OutputStream os = new FileOutputStream("temp_wrong" + ".xls")) {
                wb.write(os);
            } finally {
                wb.close();
            }
        }
        workbook.close();
        // Example: row 6 plus three failed rows leaves four entries and returns 3.
        return CollectionUtils.isEmpty(wrongDatas) ? 0 : CollectionUtils.size(wrongDatas) - 1;
    }

    /**
     * 解析支付宝读取文件流程
     * @param yearMonth
     * @param fileType
     * @param inputStream
     * @param titleRowNum
     * @throws IOException
     */
    private int processCsvFile(Integer yearMonth, Integer fileType, InputStream inputStream, long titleRowNum) throws IOException {

        // Reads the downloaded stream as GBK and keeps the raw records after the title record
        // whose second field starts with a digit. It then deletes earlier statements of this month
        // and type before importing the records on pooled worker tasks. Failed records, headed by
        // the title record, are written to temp_wrong.csv.
        CsvReader reader = new CsvReader(new InputStreamReader(inputStream, "GBK"));
        CsvWriter writer = new CsvWriter("temp_wrong" + ".csv", ',', Charset.forName("GBK"));

        List<String> retList = Collections.synchronizedList(new ArrayList<>());
        List<String> dataList = new ArrayList<>();
        while (reader.readRecord()) {
            if (reader.getCurrentRecord() == titleRowNum) {
                retList.add(reader.getRawRecord());
            }
            // A record is kept only when field 1 is non-blank and begins with a digit, so records
            // whose second field is empty or starts with any other character are dropped.
            if ( reader.getCurrentRecord() > titleRowNum && StringUtils.isNotBlank( reader.get(1)) && Character.isDigit( reader.get(1).charAt(0)) ) {
                dataList.add(reader.getRawRecord());
            }
        }
        //防止多次同步
        prorataStatementsDalDomainMapper.deleteByYearMonth(yearMonth, fileType);
        // As in processXlsFile, 20 chunks feed a pool whose core size equals the chunk count.
        List<List<String>> threadList = averageList(dataList, 20);
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("demo-pool-%d").build();
        ExecutorService fixedThreadPool = new ThreadPoolExecutor(threadList.size(), 200,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());
        int size = threadList.size();
        for (int i = 0; i < size; i++) {
            List<String> list = threadList.get(i);
            CsvTask workTask = new CsvTask(retList, list, yearMonth, fileType);
            Thread thread = new Thread(workTask);
            fixedThreadPool.execute(thread);
        }
        fixedThreadPool.shutdown();
        while (true) {
            if (fixedThreadPool.isTerminated()) {
                break;
            }
        }
        // Each collected raw record is split on commas and written back as separate fields, in the
        // order the list holds them.
        for (String data : retList) {
            writer.writeRecord(data.split(","));
        }
        reader.close();
        writer.close();
        // The title record is subtracted from the count, as in processXlsFile.
        return CollectionUtils.isEmpty(retList) ? 0 : CollectionUtils.size(retList) - 1;
    }

    /**
     * 将一个list均分成n个list, 主要通过偏移量来实现的
     * @param source
     * @param n
     * @return
     */
    public static <T> List<List<T>> averageList (List<T> source, int n) {
        // Splits source into exactly n consecutive sublists whose sizes differ by at most one,
        // larger ones first. Example with 45 items and n 20: quotient 2 and remainder 5, so
        // sublists 0 to 4 hold 3 items and 5 to 19 hold 2, giving 15 + 30 = 45. With 3 items, the
        // first three hold one each and the other 17 are empty. The sublists are views of source,
        // and an n of zero throws ArithmeticException from the division.
        List<List<T>> result = new ArrayList<List<T>>();
        if (CollectionUtils.isEmpty(source)) {
            return result;
        }
        int remainder = source.size() % n;  //(先计算出余数)
        int quotient = source.size() / n;  //然后是商
        int offset = 0;//偏移量
        for (int i = 0; i < n; i++) {
            List<T> value = null;
            if (remainder > 0) {
                // offset counts the extra items handed out so far, which shifts each later start
                // by one.
                value = source.subList(i * quotient + offset, (i + 1) * quotient + offset + 1);
                remainder--;
                offset++;
            } else {
                value = source.subList(i * quotient + offset, (i + 1) * quotient + offset);
            }
            result.add(value);
        }
        return result;
    }


    /**
     * Imports one chunk of raw CSV records. retList is the shared synchronized failure list that
     * already holds the title record, and dataList is this task's chunk, which it only reads.
     */
    class CsvTask implements Runnable {

        private List<String> dataList;
        private List<String> retList;
        private Integer yearMonth;
        private Integer fileType;

        public CsvTask (List<String> retList, List<String> dataList, Integer yearMonth, Integer fileType) {
            this.retList = retList;
            this.dataList = dataList;
            this.yearMonth = yearMonth;
            this.fileType = fileType;
        }
        @Override
        public void run() {
            // An exception on one row is logged and that row is added to retList; the remaining
            // rows of the chunk are still processed.
            try {
                int len = dataList.size();

                for (int i = 0; i < len; i++) {
                    String dataLine = dataList.get(i);
                    // Records shorter than 22 characters are logged and skipped without being
                    // added to retList, so they are not counted as failures.
                    if (StringUtils.isEmpty(dataLine) || StringUtils.length(dataLine) < 22) {
                        log.warn("流水单中有异常数据行, dataLine={}", dataLine);
                        continue;
                    }
                    try {
                        ProrataStatements prorataStatements = null;
                        // The number before the first '-' in field 0 is compared with aliBillSpit
                        // to pick the column layout. A field that does not parse throws and sends
                        // the record to retList.
                        if ( Long.valueOf(dataLine.split(",")[0].split("-")[0]) >= aliBillSpit) {
                            // Field 10 is parsed as the Integer argument and fields 19 and 22, or
                            // 17 and 20 in the other layout, as the BigDecimal arguments.
                            prorataStatements = new ProrataStatements(Integer.valueOf(dataLine.split(",")[10]), new BigDecimal(dataLine.split(",")[19]), new BigDecimal(dataLine.split(",")[22]), yearMonth, fileType);
                        } else {
                            prorataStatements = new ProrataStatements(Integer.valueOf(dataLine.split(",")[10]), new BigDecimal(dataLine.split(",")[17]), new BigDecimal(dataLine.split(",")[20]), yearMonth, fileType);
                        }
                        // Field 1, with tabs and double quotes removed, is the user id for the
                        // merchant lookup; a false result marks the record as failed.
                        if (!inputProrataStatements(prorataStatements, null, dataLine.split(",")[1].replace("\t","").replace("\"",""))) {
                            retList.add(dataLine);
                        }
                    } catch (Exception e) {
                        log.error("流水单文件解析异常, e={}", e);
                        retList.add(dataLine);
                    }
                }
            } catch (Exception e) {
                // This outer catch only logs, and it ends the rest of this chunk.
                log.error("流水单文件解析异常, e={}", e);
            }
        }
    }
    /**
     * Imports one chunk of sheet rows; it is the cell-based counterpart of CsvTask and shares the
     * same failure list rules.
     */
    class XlsTask implements Runnable {

        private List<Row> dataList;
        private List<Row> retList;
        private Integer yearMonth;
        private Integer fileType;

        public XlsTask (List<Row> retList, List<Row> dataList, Integer yearMonth, Integer fileType) {
            this.retList = retList;
            this.dataList = dataList;
            this.yearMonth = yearMonth;
            this.fileType = fileType;
        }
        @Override
        public void run() {
            // As in CsvTask, a row that throws is logged and added to retList. Cell 0 is the sub-merchant id,
            // and commas are removed from numeric cells so that "1,234.50" parses.
            try {
                int len = dataList.size();

                for (int i = 0; i < len; i++) {
                    Row data = dataList.get(i);
                    // A null entry in the chunk is only logged, neither imported nor counted.
                    if (data == null) {
                        log.warn("流水单中有异常数据行, data={}", JSON.toJSONString(data));
                        continue;
                    }
                    try {
                        // Cell 7 is parsed as the Integer argument and cells 6 and 9 as the
                        // BigDecimal arguments. A cell that is not a text cell or does not parse
                        // throws, and the row goes to retList.
                        ProrataStatements prorataStatements = new ProrataStatements(Integer.valueOf(data.getCell(7).getStringCellValue().replace(",","")), new BigDecimal(data.getCell(6).getStringCellValue().replace(",","")), new BigDecimal(data.getCell(9).getStringCellValue().replace(",","")), yearMonth, fileType);
                        if (!inputProrataStatements(prorataStatements, data.getCell(0).getStringCellValue(), null)) {
                            retList.add(data);
                        }
                    } catch (Exception e) {
                        log.error("流水单文件解析异常, e={}", e);
                        retList.add(data);
                    }
                }
            } catch (Exception e) {
                log.error("流水单文件解析异常, e={}", e);
            }
        }
    }
    /**
     * Adds a list of child rows into target, starting from target's current values, so repeated
     * calls accumulate. prorataAmount sums the children's pProrataAmount rather than their
     * prorataAmount. pProrataAmount is recomputed from the accumulated realProrataAmount, times
     * pProrata when one is given. Example: children with real 100 and 50 and pProrataAmount 80 and
     * 40, at rate 0.8, give real 150, prorataAmount 120 and pProrataAmount 120.0. Null child
     * fields are skipped.
     */
    private ProrataAmountStatistic sumSubProrataAmountStatisticList(ProrataAmountStatistic target, List<ProrataAmountStatistic> prorataAmountStatisticList, BigDecimal pProrata) {

        BigDecimal realProrataAmount =target.getRealProrataAmount() == null ? BigDecimal.ZERO : target.getRealProrataAmount();
        BigDecimal prorataAmount = target.getProrataAmount() == null ? BigDecimal.ZERO : target.getProrataAmount();
        Integer   transactionNumber = target.getTransactionNumber() == null ? 0 : target.getTransactionNumber();
        BigDecimal totalAmount = target.getTotalAmount() == null ? BigDecimal.ZERO :target.getTotalAmount();
        for (ProrataAmountStatistic prorataAmountStatistic : prorataAmountStatisticList) {

            if (prorataAmountStatistic.getPProrataAmount() != null) {
                prorataAmount = prorataAmount.add(prorataAmountStatistic.getPProrataAmount());
            }
            if (prorataAmountStatistic.getRealProrataAmount() != null) {
                realProrataAmount = realProrataAmount.add(prorataAmountStatistic.getRealProrataAmount());
            }
            if (prorataAmountStatistic.getTransactionNumber() != null) {
                transactionNumber += prorataAmountStatistic.getTransactionNumber();
            }
            if (prorataAmountStatistic.getTotalAmount() != null) {
                totalAmount = totalAmount.add(prorataAmountStatistic.getTotalAmount());
            }
        }
        if (pProrata != null) {
            target.setPProrataAmount(realProrataAmount.multiply(pProrata));
        } else {
            target.setPProrataAmount(realProrataAmount);
        }
        target.setRealProrataAmount(realProrataAmount);
        target.setProrataAmount(prorataAmount);
        target.setTransactionNumber(transactionNumber);
        target.setTotalAmount(totalAmount);
        return target;
    }

    /**
     * Adds one child row into target field by field, treating a null target field as zero and
     * skipping null child fields. The pProrataAmount addition depends on the child's pProrata, not
     * on pProrataAmount. Here prorataAmount sums the child's prorataAmount, unlike
     * sumSubProrataAmountStatisticList.
     */
    private ProrataAmountStatistic sumProrataAmountStatisticList(ProrataAmountStatistic target, ProrataAmountStatistic prorataAmountStatistic) {

        BigDecimal pProrataAmount = target.getPProrataAmount() == null ? BigDecimal.ZERO : target.getPProrataAmount();
        BigDecimal realProrataAmount =target.getRealProrataAmount() == null ? BigDecimal.ZERO : target.getRealProrataAmount();
        BigDecimal prorataAmount = target.getProrataAmount() == null ? BigDecimal.ZERO : target.getProrataAmount();
        Integer transactionNumber = target.getTransactionNumber() == null ? 0 : target.getTransactionNumber();
        BigDecimal totalAmount = target.getTotalAmount() == null ? BigDecimal.ZERO :target.getTotalAmount();
        if (prorataAmountStatistic.getPProrata() != null) {
            pProrataAmount = pProrataAmount.add(prorataAmountStatistic.getPProrataAmount());
        }
        if (prorataAmountStatistic.getProrataAmount() != null) {
            prorataAmount = prorataAmount.add(prorataAmountStatistic.getProrataAmount());
        }
        if (prorataAmountStatistic.getRealProrataAmount() != null) {
            realProrataAmount = realProrataAmount.add(prorataAmountStatistic.getRealProrataAmount());
        }
        if (prorataAmountStatistic.getTransactionNumber() != null) {
            transactionNumber += prorataAmountStatistic.getTransactionNumber();
        }
        if (prorataAmountStatistic.getTotalAmount() != null) {
            totalAmount = totalAmount.add(prorataAmountStatistic.getTotalAmount());
        }
        target.setPProrataAmount(pProrataAmount);
        target.setRealProrataAmount(realProrataAmount);
        target.setProrataAmount(prorataAmount);
        target.setTransactionNumber(transactionNumber);
        target.setTotalAmount(totalAmount);
        return target;
    }

    /**
     * The three overloads differ only in the id type named in the warning. Each returns false for
     * a missing settlement, so callers can skip the current element.
     */
    private  boolean prorateSettlementValidate(ProrataSettlement prorataSettlement, Long managerId, Integer yearMonth) {

        if (prorataSettlement == null) {
            log.warn("【佣金统计】未查到manager :" + managerId + "于" +  yearMonth+ "的返佣比例记录" );
            return false;
        }
        return true;
    }

    private  boolean prorateSettlementValidate(ProrataSettlement prorataSettlement, AgentId agentId, Integer yearMonth) {

        if (prorataSettlement == null) {
            log.warn("【佣金统计】未查到agent :" + agentId.getId() + "于" +  yearMonth+ "的返佣比例记录" );
            return false;
        }
        return true;
    }

    private  boolean prorateSettlementValidate(ProrataSettlement prorataSettlement, MerchantId merchantId, Integer yearMonth) {

        if (prorataSettlement == null) {
            log.warn("【佣金统计】未查到merchant :" + merchantId.getId() + "于" +  yearMonth+ "的返佣比例记录" );
            return false;
        }
        return true;
    }
}
