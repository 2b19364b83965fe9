/*
 * Computes order and transaction statistics for a role-scoped set of merchants. The command-based
 * methods first call wrapAgentIdsAndMerchantIds, which walks the agent, sub-agent and manager
 * hierarchy through overviewDalMapper and appends the reachable merchant ids to the command's
 * list. Only then do they query counts, line charts, pie charts or paged pipeline rows. An empty
 * scope short-circuits to zeros or empty lists. The overview, trend and abnormal-merchant methods
 * instead derive the scope from the manager's role code in getMerchantIdList and query
 * indexDataDalMapper or bcrmMerchantDalMapper. Past days' summaries are cached in Redis as
 * "signCount-transactionCount-amount" under agentId_managerId_dayStartMillis.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.application;

import com.brivitra.agent.common.utils.LocalDateTimeUtils;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerInfoDal;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalMapper;
import com.brivitra.agent.promote.mvc.dal.BcrmMerchantDalMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.ListPipelineOverviewDetailCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.OrderCountDataCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.PipelineOverviewCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.RoleCommandType;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsLineChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.command.StatisticsPieChartCommand;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantDataOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.LineChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.OrderCountDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PieChartDataDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDetailDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.PipelineOverviewDto;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.StatisticsMerchantOrderOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionAbnormalDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionStatisticsOverviewDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.TransactionStatisticsTrendDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.IndexDataDalMapper;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderPipelineOverviewDalMapper;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.dddbase.application.Application;
import com.brivitra.microservice.common.PageResponse;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Spring service bean with no mutable fields of its own. Per-request state lives in the command
 * objects, which several methods mutate in place (merchant ids, start time, limit dates).
 */
@Service
public class OrderPipelineOverviewApplication implements Application {
    private static final Logger log = LoggerFactory.getLogger(OrderPipelineOverviewApplication.class);

    /**
     * Source of the hierarchy lookups (agents by manager, children by parent agent, merchants by
     * agent or manager) and of all pipeline, chart and count aggregates.
     */
    @Autowired
    private OrderPipelineOverviewDalMapper overviewDalMapper;
    @Autowired
    private ManagerDalMapper managerDalMapper;
    /**
     * Used only by queryOrderStatistics and querySignTimeStatistics, which feed the overview and
     * trend methods.
     */
    @Autowired
    private IndexDataDalMapper indexDataDalMapper;
    /**
     * Holds per-day summaries written by the overview and trend methods. Both methods read and
     * write the same key format, so one method's entry is reused by the other.
     */
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    /**
     * Used only by searchTransactionAbnormalMerchant to count and page merchant rows.
     */
    @Autowired
    private BcrmMerchantDalMapper bcrmMerchantDalMapper;

    /**
     * Read on every orderCountData call for the agent.prorata.switch property, so the commission
     * branch follows the current property value.
     */
    @Autowired
    private Environment environment;

    public OrderCountDataDto orderCountData(OrderCountDataCommand command) {
        Objects.requireNonNull(command);

        // wrapAgentIdsAndMerchantIds appends to this list; the checks below read
        // command.getMerchantIds() after the walk has filled it.
        List<Long> merchantIds = command.getMerchantIds();
        wrapAgentIdsAndMerchantIds(command, merchantIds);

        OrderCountDataDto orderCountDataDto;
        // A non-facilitator with no reachable merchants gets an empty DTO without a query.
        // FACILITATOR without a roleNameType adds no ids at all, so for that role an empty list
        // still reaches the mapper.
        if (command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR) {
            orderCountDataDto = new OrderCountDataDto();
        } else {
            // A name filter that matched no merchant also yields an empty DTO, for facilitators
            // too.
            if (roleNameTypeSelect(command)) {
                orderCountDataDto = new OrderCountDataDto();
            } else {
                orderCountDataDto = overviewDalMapper.orderCountData(command);
            }
        }

        //佣金分账开关
        String agentProrataSwitch = environment.getProperty("agent.prorata.switch");
        // The raw property value, null included, is echoed to the caller whether or not the
        // commission branch runs.
        orderCountDataDto.setAgentProrataSwitch(agentProrataSwitch);
        //佣金分账开关开启
        if (StringUtils.isNotEmpty(agentProrataSwitch) && StringUtils.equals("1", agentProrataSwitch)) {
            OrderCountDataDto orderCountDataForProrata;
            // Uses the same gating as the base count, so the split query runs exactly when the
            // base query ran.
            if (command.getMerchantIds().size() > 0 || (command.getRoleCommandType() == RoleCommandType.FACILITATOR)) {
                if (roleNameTypeSelect(command)) {
                    orderCountDataForProrata = null;
                } else {
                    orderCountDataForProrata = overviewDalMapper.orderCountDataForProrata(command);
                }
            } else {
                orderCountDataForProrata = null;
            }
            if (orderCountDataForProrata != null) {
                // Both shares are always copied, rounded HALF_UP to two places, e.g. 12.345
                // becomes 12.35, before the role-specific share is chosen below.
                orderCountDataDto.setAgentCommissionAmount(orderCountDataForProrata.getAgentCommissionAmount().setScale(2, RoundingMode.HALF_UP));
                orderCountDataDto.setSubAgentCommissionAmount(orderCountDataForProrata.getSubAgentCommissionAmount().setScale(2, RoundingMode.HALF_UP));
                // commissionAmount takes the share belonging to the caller's role. A zero or
                // negative share is clamped to 0.00, e.g. -3.10 becomes 0.00.
                switch (command.getRoleCommandType()) {
                    case AGENT_MERCHANT:
                    case AGENT_SUBAGENT:
                    case AGENT_MANAGER_MERCHANT:
                    case Agent_MANAGER_SUBAGENT:{
                        if (orderCountDataForProrata.getAgentCommissionAmount().compareTo(BigDecimal.ZERO) > 0) {
                            orderCountDataDto.setCommissionAmount(orderCountDataForProrata.getAgentCommissionAmount().setScale(2, RoundingMode.HALF_UP));
                        } else {
                            orderCountDataDto.setCommissionAmount(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
                        }
                        break;
                    }

                    case SUBAGENT_MANAGER:
                    case SUBAGENT: {
                        if (orderCountDataForProrata.getSubAgentCommissionAmount().compareTo(BigDecimal.ZERO) > 0) {
                            orderCountDataDto.setCommissionAmount(orderCountDataForProrata.getSubAgentCommissionAmount().setScale(2, RoundingMode.HALF_UP));
                        } else {
                            orderCountDataDto.setCommissionAmount(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
                        }
                        break;
                    }

                    case FACILITATOR:
                    case FACILITATOR_MANAGER: {
                        if (orderCountDataForProrata.getFacilitatorCommissionAmount().compareTo(BigDecimal.ZERO) > 0) {
                            orderCountDataDto.setCommissionAmount(orderCountDataForProrata.getFacilitatorCommissionAmount().setScale(2, RoundingMode.HALF_UP));
                        } else {
                            orderCountDataDto.setCommissionAmount(BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP));
                        }
                        break;
                    }
                    // Roles without a case keep whatever commissionAmount the base query returned.
                    default:
                }
            }
        }
        return orderCountDataDto;
    }

    /**
     * roleNameType有值且商户列表为空时返回true
     */
    private boolean roleNameTypeSelect(OrderCountDataCommand command) {
        // A null command gives false. Callers run it after wrapAgentIdsAndMerchantIds, so an empty
        // list here means the name filter found nothing.
        return command != null && command.getRoleNameType() != null && command.getMerchantIds().size() == 0;
    }


    /**
     * Widens the range to at least seven days and resolves the merchant scope before querying.
     * Every exit goes through wrapLineChartDatas, so an empty scope still yields a full
     * zero-filled series.
     */
    public List<LineChartDataDto> statisticOrderLineChart(StatisticsLineChartCommand command) {
        calculateTime(command);
        wrapAgentIdsAndMerchantIds(command, command.getMerchantIds());
        // Mirrors the gating in orderCountData: no reachable merchants for a non-facilitator role
        // means all-zero points.
        if (command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR) {
            return wrapLineChartDatas(null, command);
        }

        // A name filter that matched nothing gives zeros even for FACILITATOR, whose empty list
        // would otherwise mean no restriction.
        if (command.getMerchantIds().size() == 0 && command.getRoleNameType() != null) {
            return wrapLineChartDatas(null, command);
        }
        // The mapper may return only days that have data; missing days are filled with zeros
        // afterwards.
        List<LineChartDataDto> dataDtos = overviewDalMapper.orderLineChart(command);

        return wrapLineChartDatas(dataDtos, command);
    }

    /**
     * Same flow as statisticOrderLineChart, but the mapper aggregates refunds.
     */
    public List<LineChartDataDto> statisticRefundLineChart(StatisticsLineChartCommand command) {
        calculateTime(command);
        wrapAgentIdsAndMerchantIds(command, command.getMerchantIds());
        if (command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR) {
            return wrapLineChartDatas(null, command);
        }

        if (command.getMerchantIds().size() == 0 && command.getRoleNameType() != null) {
            return wrapLineChartDatas(null, command);
        }
        List<LineChartDataDto> dataDtos = overviewDalMapper.refundLineChart(command);

        return wrapLineChartDatas(dataDtos, command);
    }

    /**
     * Same flow as the other line charts; each row's amount is then replaced by the commission
     * share of the caller's role.
     */
    public List<LineChartDataDto> statisticCommissionLineChart(StatisticsLineChartCommand command) {
        calculateTime(command);
        wrapAgentIdsAndMerchantIds(command, command.getMerchantIds());
        if (command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR) {
            return wrapLineChartDatas(null, command);
        }

        if (command.getMerchantIds().size() == 0 && command.getRoleNameType() != null) {
            return wrapLineChartDatas(null, command);
        }
        List<LineChartDataDto> dataDtos = overviewDalMapper.commissionLineChart(command);
        // Each row carries three commission figures. wrapLineChartDatas copies only amount and
        // num, so the role's share must be moved into amount here or it would be lost.
        dataDtos.forEach(dto -> {
            switch (command.getRoleCommandType()) {
                case FACILITATOR:
                case FACILITATOR_MANAGER: {
                    dto.setAmount(dto.getCommissionAmount());
                    break;
                }
                case AGENT_MERCHANT:
                case AGENT_SUBAGENT:
                case AGENT_MANAGER_MERCHANT:
                case Agent_MANAGER_SUBAGENT: {
                    dto.setAmount(dto.getAgentCommissionAmount());
                    break;
                }

                case SUBAGENT:
                case SUBAGENT_MANAGER: {
                    dto.setAmount(dto.getSubAgentCommissionAmount());
                    break;
                }
                // Every role accepted by wrapAgentIdsAndMerchantIds has a case above, so this
                // branch is reached only by a role that method has already rejected.
                default: throw new IllegalStateException();
            }
        });

        return wrapLineChartDatas(dataDtos, command);
    }

    /**
     * Unlike the line charts, an empty scope gives an empty list with no zero-filled slices.
     */
    public List<PieChartDataDto> payTypePieChart(StatisticsPieChartCommand command) {
        wrapAgentIdsAndMerchantIds(command, command.getMerchantIds());
        // merchantIds 为空代表没有该渠道的交易
        return command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR ? new ArrayList<>() :
                (command.getMerchantIds().size() == 0 && command.getRoleNameType() != null? new ArrayList<>() :
                        overviewDalMapper.payTypePieChart(command));
    }

    /**
     * Same gating as payTypePieChart, with the terminal ratio query instead.
     */
    public List<PieChartDataDto> terminalRatioPieChart(StatisticsPieChartCommand command) {
        wrapAgentIdsAndMerchantIds(command, command.getMerchantIds());
        // merchantIds 为空代表没有该渠道的交易
        return command.getMerchantIds().size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR ? new ArrayList<>() :
                (command.getMerchantIds().size() == 0 && command.getRoleNameType() != null ? new ArrayList<>() :
                        overviewDalMapper.terminalRatioPieChart(command));
    }

    /**
     * Page number and size come from the command. Items and total are fetched by two separate
     * mapper calls behind identical gating, so an empty scope gives zero items and a total of 0.
     */
    public PagingResult<PipelineOverviewDto> listPipelineOverview(ListPipelineOverviewCommand command) {
        Objects.requireNonNull(command);
        List<Long> merchantIds = command.getMerchantIds();
        wrapAgentIdsAndMerchantIds(command, merchantIds);
        PagingResult<PipelineOverviewDto> result = new PagingResult<>(command.getPageNumber(), command.getPageSize());
        // Tests the local list that wrapAgentIdsAndMerchantIds filled, which is the same list the
        // command was built with.
        List<PipelineOverviewDto> dataDtos =
                merchantIds.size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR ? new ArrayList<>() :
                        command.getRoleNameType() != null && merchantIds.size() == 0 ? new ArrayList<>() :
                                overviewDalMapper.findPipelineOverview(command);
        result.setItems(dataDtos);
        // Repeats the item gating exactly so that total never reports rows the item query was
        // skipped for.
        result.setTotal(merchantIds.size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR ? 0L :
                command.getRoleNameType() != null && merchantIds.size() == 0 ? 0L :
                        overviewDalMapper.countPipelineOverview(command));
        return result;
    }

    /**
     * Unpaged variant of listPipelineOverview, using the same scope resolution and the same
     * empty-scope shortcuts.
     */
    public List<PipelineOverviewDto> exportPipelineOverview(ListPipelineOverviewCommand command) {
        Objects.requireNonNull(command);
        List<Long> merchantIds = command.getMerchantIds();
        wrapAgentIdsAndMerchantIds(command, merchantIds);
        return merchantIds.size() == 0 && command.getRoleCommandType() != RoleCommandType.FACILITATOR ? new ArrayList<>() :
                (merchantIds.size() == 0 && command.getRoleNameType() != null ? new ArrayList<>() :
                        overviewDalMapper.exportPipelineOverview(command));
    }

    /**
     * Does not resolve a merchant scope; the command is queried as the caller built it.
     */
    public PagingResult<PipelineOverviewDetailDto> listPipelineOverviewDetail(ListPipelineOverviewDetailCommand command) {
        PagingResult<PipelineOverviewDetailDto> result = new PagingResult<>(command.getPageNumber(), command.getPageSize());
        // A non-empty-checked but empty payTypes list returns an empty page at once. A null list
        // skips this shortcut and goes to the queries.
        if (command.getPayTypes() != null && command.getPayTypes().size() == 0) {
            result.setTotal(0L);
            result.setItems(new ArrayList<>());
            return result;
        } else {
            // The limit dates must be stored on the command before the item and count queries,
            // which read them from it. An empty date list gives an empty page without running
            // either query.
            List<Date> limitCountTime = overviewDalMapper.limitCountTime(command);
            command.setLimitDates(limitCountTime);
            result.setItems(limitCountTime.size() == 0 ? new ArrayList<>() :
                    overviewDalMapper.findPipelineOverviewDetail(command));
            result.setTotal(limitCountTime.size() == 0 ? 0L :
                    overviewDalMapper.countPipelineOverviewDetail(command));
        }
        return result;
    }


    /**
     * 根据角色类型和Id封装商户或代理商列表
     *
     * @param merchantIds 为空的商户Id集合列表
     */
    private void wrapAgentIdsAndMerchantIds(PipelineOverviewCommand command, List<Long> merchantIds) {
        // Appends to merchantIds and never clears it, so a second call on the same list duplicates
        // ids. roleNameType selects which level roleName filters: in the sub-agent walks 2 filters
        // sub-agents and 3 filters merchants, and for facilitators 1 also filters agents. A null
        // role type throws NullPointerException at the switch.
        switch (command.getRoleCommandType()) {
            case AGENT_MERCHANT:
                // With type 2 the list is left untouched, so callers see an empty scope and return
                // zeros. Any other non-null type uses roleName as the merchant-name filter.
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(2)) {
                    return;
                } else {
                    merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(command.getAgentId(), command.getRoleNameType() != null ? command.getRoleName() : null));
                }
                break;
            case AGENT_SUBAGENT:
                // Type 2 filters the sub-agents by name, type 3 filters their merchants; any other
                // type leaves both filters null.
                String aSubAgentName = command.getRoleNameType() != null && command.getRoleNameType()
                        .equals(2) ? command.getRoleName() : null;
                String aMerchantName = command.getRoleNameType() != null && command.getRoleNameType()
                        .equals(3) ? command.getRoleName() : null;

                List<Long> subAgentIds = overviewDalMapper.findAgentsByPAgentId(command.getAgentId(), aSubAgentName);
                // A null sub-agent list adds nothing; otherwise the merchants of every listed
                // sub-agent are appended in order.
                Optional.ofNullable(subAgentIds).ifPresent(list -> list.forEach(id ->
                        merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, aMerchantName))));
                break;
            case AGENT_MANAGER_MERCHANT:
                // Same rule as AGENT_MERCHANT, but scoped to the manager's directly assigned
                // merchants.
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(2)) {
                    return;
                } else {
                    merchantIds.addAll(overviewDalMapper.findMerchantByManagerId(command.getManagerId(),
                            command.getRoleNameType() != null ? command.getRoleName() : null));
                }
                break;
            case Agent_MANAGER_SUBAGENT:
                // Same two-level filter as AGENT_SUBAGENT, starting from the agents assigned to
                // the manager.
                String mSubAgentName = command.getRoleNameType() != null && command.getRoleNameType()
                        .equals(2) ? command.getRoleName() : null;
                String mMerchantName = command.getRoleNameType() != null && command.getRoleNameType()
                        .equals(3) ? command.getRoleName() : null;

                List<Long> agentsByManagerId = overviewDalMapper.findAgentsByManagerId(command.getManagerId(), mSubAgentName);
                Optional.ofNullable(agentsByManagerId).ifPresent(list -> list.forEach(id ->
                        merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, mMerchantName))));
                break;
            case SUBAGENT:
                // Scoped to the sub-agent id; any non-null type applies roleName to merchant
                // names.
                merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(command.getSubAgentId(),
                        command.getRoleNameType() != null ? command.getRoleName() : null));
                break;
            case SUBAGENT_MANAGER:
                // Scoped to the manager's merchants; any non-null type applies roleName to
                // merchant names.
                merchantIds.addAll(overviewDalMapper.findMerchantByManagerId(command.getManagerId(),
                        command.getRoleNameType() != null ? command.getRoleName() : null));
                break;
            case FACILITATOR_MANAGER:
                // Type 2 filters sub-agents, type 3 filters merchants, type 1 filters the
                // manager's agents. Null or any other type passes no filter and covers every agent
                // of the manager plus their sub-agents.
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(2)) {
                    setFMSubAgentMerchantIds(command.getManagerId(), command.getRoleName(), merchantIds);
                } else if (command.getRoleNameType() != null && command.getRoleNameType().equals(3)) {
                    setFMMerchantIds(command.getManagerId(), command.getRoleName(), merchantIds);
                } else {
                    String roleName = command.getRoleNameType() != null && command.getRoleNameType().equals(1) ? command.getRoleName() : null;
                    setFMAgentMerchantIds(command.getManagerId(), roleName, merchantIds);
                }
                break;
            case FACILITATOR:
                // Only types 1, 2 and 3 add ids. A null or other type leaves the list empty, which
                // callers treat as unrestricted for FACILITATOR.
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(1)) {
                    setFAgentMerchantIds(command.getRoleName(), merchantIds);
                }
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(2)) {
                    setFSubAgentMerchantIds(command.getRoleName(), merchantIds);
                }
                if (command.getRoleNameType() != null && command.getRoleNameType().equals(3)) {
                    setFMerchantIds(command.getRoleName(), merchantIds);
                }
                break;
            default:
                // Any other role is rejected before a query runs.
                throw new BaseException("", "统计参数异常");
        }
    }

    /**
     * Collects the agents matching the name, then their sub-agents, then every merchant of both.
     * For example, if agent A matches and has sub-agents B and C, merchants of A, B and C are
     * added. A null name adds nothing.
     */
    private void setFAgentMerchantIds(String agentName, List<Long> merchantIds) {
        if (agentName == null) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        List<Long> fAgentIds = overviewDalMapper.findAgents(agentName);
        ids.addAll(fAgentIds);
        Optional.ofNullable(fAgentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, null))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, null)));
    }

    /**
     * Searches the sub-agents of every agent for the name. Only those sub-agents' merchants are
     * added, not the parent agents' own merchants.
     */
    private void setFSubAgentMerchantIds(String subAgentName, List<Long> merchantIds) {
        if (subAgentName == null) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        List<Long> fAgentIds = overviewDalMapper.findAgents(null);
        Optional.ofNullable(fAgentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, subAgentName))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, null)));
    }

    /**
     * Walks all agents and their sub-agents without a name filter, then applies the name to the
     * merchants of each one.
     */
    private void setFMerchantIds(String merchantName, List<Long> merchantIds) {
        if (merchantName == null) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        List<Long> fAgentIds = overviewDalMapper.findAgents(null);
        ids.addAll(fAgentIds);
        Optional.ofNullable(fAgentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, null))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, merchantName)));
    }

    /**
     * The manager's agents, filtered by agentName when one is given, plus all their sub-agents,
     * contribute all their merchants.
     */
    private void setFMAgentMerchantIds(Long managerId, String agentName, List<Long> merchantIds) {
        List<Long> ids = new ArrayList<>();
        List<Long> agentIds = overviewDalMapper.findAgentsByManagerId(managerId, agentName);
        ids.addAll(agentIds);
        Optional.ofNullable(agentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, null))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, null)));
    }

    /**
     * Takes all of the manager's agents but keeps only the sub-agents matching the name. The
     * agents' own merchants are not added.
     */
    private void setFMSubAgentMerchantIds(Long managerId, String subAgentName, List<Long> merchantIds) {
        List<Long> ids = new ArrayList<>();
        List<Long> agentIds = overviewDalMapper.findAgentsByManagerId(managerId, null);
        Optional.ofNullable(agentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, subAgentName))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, null)));
    }

    /**
     * Covers every agent of the manager and their sub-agents, filtering only the merchants by
     * name.
     */
    private void setFMMerchantIds(Long managerId, String merchantName, List<Long> merchantIds) {
        List<Long> ids = new ArrayList<>();
        List<Long> agentIds = overviewDalMapper.findAgentsByManagerId(managerId, null);
        ids.addAll(agentIds);
        Optional.ofNullable(agentIds).ifPresent(list -> list.forEach(id ->
                ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, null))));
        ids.forEach(id -> merchantIds.addAll(overviewDalMapper.findMerchantByAgentId(id, merchantName)));
    }

    /**
     * 向前计算7天的时间段
     */
    private void calculateTime(StatisticsLineChartCommand command) {
        // Only the start moves, and the new start is midnight. For example, start on the 10th and
        // end on the 12th gives days = 2, so the start becomes the 6th, covering 6th to 12th,
        // which is seven days. A start after the end is reset the same way; ranges of seven or
        // more days are unchanged.
        LocalDate startDate = toLocalDate(command.getStartTime());
        LocalDate endDate = toLocalDate(command.getEndTime());
        long days = endDate.toEpochDay() - startDate.toEpochDay();
        if (days < 6) {
            command.setStartTime(toDate(endDate.minusDays(6L)));
        }
    }

    /**
     * 补足缺少的日期
     */
    private List<LineChartDataDto> wrapLineChartDatas(List<LineChartDataDto> dataDtos, StatisticsLineChartCommand command) {
        // Produces days + 1 entries, oldest first. Entry i is endDate minus (days - i), so days =
        // 6 gives seven points ending on endDate.
        LocalDate startDate = toLocalDate(command.getStartTime());
        LocalDate endDate = toLocalDate(command.getEndTime());
        long days = endDate.toEpochDay() - startDate.toEpochDay();
        List<LineChartDataDto> dtos = new ArrayList<>();
        for (int i = 0; i < days + 1; i++) {
            LineChartDataDto dto = new LineChartDataDto();
            // Points are midnight in the system zone. The match below uses exact Date equality, so
            // a mapper row merges only if its time is that same instant.
            dto.setTime(toDate(endDate.minusDays(days - i)));
            dto.setAmount(new BigDecimal("0"));
            dto.setNum(0);
            // 存在数据库查出的数据
            Optional.ofNullable(dataDtos).orElse(new ArrayList<>()).forEach(dataDto -> {
                if (dto.getTime().equals(dataDto.getTime())) {
                    dto.setAmount(dataDto.getAmount());
                    dto.setNum(dataDto.getNum());
                }
            });
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * date to local date
     */
    private LocalDate toLocalDate(Date date) {
        // Uses the system default zone, the same zone toDate uses, so a midnight Date round-trips
        // to the same LocalDate.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * local date to date
     */
    private Date toDate(LocalDate date) {
        // Gives the start of the day in the system zone, matching how wrapLineChartDatas builds
        // its points.
        return Date.from(date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * <p>
     * 交易统计概况,只能查询当前用户下的商户
     * </p>
     */
    public TransactionStatisticsOverviewDTO searchTransactionStatisticsOverview(Long agentId, Long managerId, String appid) {

        // Today's figures are always queried. Yesterday's come from Redis when cached and are
        // otherwise queried and then cached.
        TransactionStatisticsOverviewDTO result = new TransactionStatisticsOverviewDTO();
        // 查询商户ID列表,null表示0001角色可以获取全部商户
        List<Long> merchantIdList = getMerchantIdList(agentId, managerId);
        // A null list skips this check and the queries receive null ids. A non-null empty list
        // returns the defaults from result.init().
        if (merchantIdList != null && merchantIdList.isEmpty()) {
            log.info("非null且空表示运渠角色没有找到商户,参数:{},:{},:{}", agentId, managerId, appid);

            result.init();
            return result;
        }
        Date todayStart = LocalDateTimeUtils.getDayStart();
        Date todayEnd = LocalDateTimeUtils.getDayEnd();
        Date yesterdayStart = LocalDateTimeUtils.getDayStart(LocalDateTime.now().plusDays(-1));
        Date yesterdayEnd = LocalDateTimeUtils.getDayEnd(LocalDateTime.now().plusDays(-1));
        StatisticsMerchantOrderOverviewDTO todayOrderData = queryOrderStatistics(merchantIdList, todayStart, todayEnd);
        if (todayOrderData != null) {
            result.setTodayTransactionAmount(todayOrderData.getTransactionAmount());
            result.setTodayTransactionCount(todayOrderData.getTransactionCount());
        } else {
            result.setTodayTransactionAmount(new BigDecimal("0.00"));
            result.setTodayTransactionCount(0L);
        }

        // The key is agentId_managerId_ plus yesterday's start in epoch milliseconds. The value
        // splits on "-" into sign count, transaction count and amount, e.g. "3-120-4567.80".
        if (stringRedisTemplate.hasKey(agentId + "_" + managerId + "_" + yesterdayStart.getTime() + "")) {
            String cache = stringRedisTemplate.opsForValue().get(agentId + "_" + managerId + "_" + yesterdayStart.getTime());
            String[] split = cache.split("-");
            result.setYesterdayTransactionAmount(new BigDecimal(split[2]));
            result.setYesterdayTransactionCount(Long.valueOf(split[1]));
            result.setYesterdaySignMerchantCount(Long.valueOf(split[0]));
        } else {
            StatisticsMerchantOrderOverviewDTO yesterdayOrderData = queryOrderStatistics(merchantIdList, yesterdayStart, yesterdayEnd);
            if (yesterdayOrderData != null) {
                result.setYesterdayTransactionAmount(yesterdayOrderData.getTransactionAmount());
                result.setYesterdayTransactionCount(yesterdayOrderData.getTransactionCount());
            } else {
                result.setYesterdayTransactionAmount(new BigDecimal("0.00"));
                result.setYesterdayTransactionCount(0L);
            }

            // A null sign count from the mapper is stored as 0 for yesterday.
            Long yesterdaySignCount = querySignTimeStatistics(merchantIdList, yesterdayStart, yesterdayEnd);
            result.setYesterdaySignMerchantCount(yesterdaySignCount == null ? 0L : yesterdaySignCount.longValue());
        }
        /**
         * 今日签约商户数不缓存
         */
        Long todaySignCount = querySignTimeStatistics(merchantIdList, todayStart, todayEnd);
        // Today's sign count is set as returned, without the null-to-0 default applied to
        // yesterday's.
        result.setTodaySignMerchantCount(todaySignCount);


        // Written back on every call, including after a cache hit, using the same field order that
        // the read above splits. The value is stored without a timeout.
        String cache = result.getYesterdaySignMerchantCount() + "-" + result.getYesterdayTransactionCount() + "-" + result.getYesterdayTransactionAmount();
        stringRedisTemplate.opsForValue().set(agentId + "_" + managerId + "_" + yesterdayStart.getTime(), cache);
        return result;
    }

    /**
     * Returns 30 daily rows from 29 days ago to today, oldest first. Each past day is served from
     * Redis when its key exists and cached after a fresh query.
     */
    public List<TransactionStatisticsTrendDTO> searchTransactionStatisticsTrend(Long agentId, Long managerId, String appid) {

        // 查询商户ID列表,null表示0001角色可以获取全部商户
        List<Long> merchantIdList = getMerchantIdList(agentId, managerId);

        if (merchantIdList != null && merchantIdList.isEmpty()) {
            log.info("非null且空表示运渠角色没有找到商户,参数:{},:{},:{}", agentId, managerId, appid);
            return new ArrayList<>();
        }
        List<TransactionStatisticsTrendDTO> transactionStatisticsTrendDTOS = new ArrayList<>();

        Map<Date, Date> timeStartAndEnd = getTimeStartAndEnd();
        for (Date date : timeStartAndEnd.keySet()) {
            TransactionStatisticsTrendDTO transactionStatisticsTrendDTO = new TransactionStatisticsTrendDTO();
            transactionStatisticsTrendDTO.setDate(date);
            // Shares the key format with searchTransactionStatisticsOverview, so yesterday's entry
            // written there is read here and the reverse.
            if (stringRedisTemplate.hasKey(agentId + "_" + managerId + "_" + date.getTime() + "")) {

                String cache = stringRedisTemplate.opsForValue().get(agentId + "_" + managerId + "_" + date.getTime());
                String[] split = cache.split("-");
                transactionStatisticsTrendDTO.setSignMerchantCount(Long.valueOf(split[0]));
                transactionStatisticsTrendDTO.setTransactionCount(Long.valueOf(split[1]));
                transactionStatisticsTrendDTO.setTransactionAmount(new BigDecimal(split[2]));

                transactionStatisticsTrendDTOS.add(transactionStatisticsTrendDTO);

            } else {
                StatisticsMerchantOrderOverviewDTO todayOrderData = queryOrderStatistics(merchantIdList, date, timeStartAndEnd.get(date));
                if (todayOrderData != null) {
                    transactionStatisticsTrendDTO.setTransactionCount(todayOrderData.getTransactionCount());
                    transactionStatisticsTrendDTO.setTransactionAmount(todayOrderData.getTransactionAmount());
                } else {
                    transactionStatisticsTrendDTO.setTransactionCount(0L);
                    transactionStatisticsTrendDTO.setTransactionAmount(new BigDecimal("0.00"));
                }
                // The sign count is queried only when not already set on the row, defaulting null
                // to 0.
                if (transactionStatisticsTrendDTO.getSignMerchantCount() == null) {
                    Long signCount = querySignTimeStatistics(merchantIdList, date, timeStartAndEnd.get(date));
                    transactionStatisticsTrendDTO.setSignMerchantCount(signCount == null ? 0L : signCount);
                }
                transactionStatisticsTrendDTOS.add(transactionStatisticsTrendDTO);

                /**
                 * 今日数据不缓存
                 */
                if (!DateUtils.isSameDay(date, new Date())) {
                    String cache = transactionStatisticsTrendDTO.getSignMerchantCount() + "-" + transactionStatisticsTrendDTO.getTransactionCount() + "-" + transactionStatisticsTrendDTO.getTransactionAmount();
                    stringRedisTemplate.opsForValue().set(agentId + "_" + managerId + "_" + date.getTime(), cache);
                }
            }

        }
        return transactionStatisticsTrendDTOS;
    }

    /**
     * Unlike the other two methods, a null list (the unrestricted role) also returns null here
     * rather than covering every merchant.
     */
    public PageResponse<TransactionAbnormalDTO> searchTransactionAbnormalMerchant(Long agentId, Long managerId, Integer pageNo, Integer pageSize) {

        // 查询商户ID列表,null表示0001角色可以获取全部商户
        List<Long> merchantIdList = getMerchantIdList(agentId, managerId);
        if (null == merchantIdList || merchantIdList.isEmpty()) {
            log.info("null或空表示运渠角色没有找到商户,参数:{},:{}", agentId, managerId);
            return null;
        }
        AutoMerchantExample example = new AutoMerchantExample();
        // Restricts to merchants in scope that have the status and payTag values shown.
        example.createCriteria().andStatusEqualTo(0)
                .andPayTagEqualTo(1)
                .andIdIn(merchantIdList);
        // The count runs before PageHelper.startPage because that call pages only the next query
        // on the thread. Reversing the order would page the count instead of the select.
        int total = bcrmMerchantDalMapper.merchantCountByExample(example);
        //分页
        PageHelper.startPage(pageNo, pageSize);
        List<AutoMerchant> autoMerchants = bcrmMerchantDalMapper.selectByExample(example);
        List<TransactionAbnormalDTO> resultList = new ArrayList<>();
        if (autoMerchants != null && autoMerchants.size() != 0) {
            for (AutoMerchant merchant : autoMerchants) {
                TransactionAbnormalDTO transactionAbnormalDTO = new TransactionAbnormalDTO();
                // payCount holds three hyphen-separated counts: index 0 is three days ago, 1 the
                // day before yesterday, 2 yesterday, e.g. "5-0-2". Any other part count throws. A
                // null payCount still adds a DTO with no fields set.
                String payCount = merchant.getPayCount();
                if (payCount != null) {
                    String[] split = payCount.split("-");
                    if (split.length != 3) {
                        throw new BaseException("0000", "异常商户支付笔数统计不完整");
                    }
                    transactionAbnormalDTO.setThreeDaysAgoCount(Long.parseLong(split[0]));
                    transactionAbnormalDTO.setBeforeYesterdayCount(Long.parseLong(split[1]));
                    transactionAbnormalDTO.setYesterdayCount(Long.parseLong(split[2]));
                    transactionAbnormalDTO.setDate(new Date());
                    transactionAbnormalDTO.setMerchantId(merchant.getId());
                    transactionAbnormalDTO.setMerchantName(merchant.getName());
                }
                resultList.add(transactionAbnormalDTO);
            }
        }
        return new PageResponse<>(total, resultList);
    }

    /**
     * Maps each day's start to its end for the last 30 days including today. LinkedHashMap keeps
     * insertion order, so the trend rows come out chronologically.
     */
    Map<Date, Date> getTimeStartAndEnd() {
        Map<Date, Date> timeMap = new LinkedHashMap<>();
        Date today = new Date();
        for (int i = 29; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.setTime(today);
            c.add(Calendar.DATE, -i);
            Date date = c.getTime();
            Date dayStart = LocalDateTimeUtils.getDayStart(LocalDateTimeUtils.dateToLocalDateTime(date));
            Date dayEnd = LocalDateTimeUtils.getDayEnd(LocalDateTimeUtils.dateToLocalDateTime(date));
            timeMap.put(dayStart, dayEnd);
        }
        return timeMap;
    }


    /**
     * Passes the ids through unchanged, null included, with an inclusive day window to the order
     * aggregate.
     */
    StatisticsMerchantOrderOverviewDTO queryOrderStatistics(List<Long> merchantIds, Date start, Date end) {
        MerchantDataOverviewCondition condition = new MerchantDataOverviewCondition();
        condition.setMerchantIds(merchantIds);
        condition.setStartTime(start);
        condition.setEndTime(end);
        return indexDataDalMapper.statisticsOrderData(condition);
    }

    /**
     * Same condition shape as queryOrderStatistics, counting merchant sign times instead.
     */
    Long querySignTimeStatistics(List<Long> merchantIds, Date start, Date end) {
        MerchantDataOverviewCondition condition = new MerchantDataOverviewCondition();
        condition.setMerchantIds(merchantIds);
        condition.setStartTime(start);
        condition.setEndTime(end);

        return indexDataDalMapper.statisticsSignTimeData(condition);
    }

    /**
     * Looks up the manager and maps its role code to a scope. 0001 returns null for no
     * restriction; 0002 through 0006 return a list, possibly empty. Any other code, or a missing
     * manager, throws IllegalArgumentException.
     */
    private List<Long> getMerchantIdList(Long agentId, Long managerId) {
        List<Long> merchantIdList = new ArrayList<>();

        ManagerInfoDal managerInfoDal = new ManagerInfoDal();
        managerInfoDal.setManagerId(managerId);
        ManagerInfoDTO dto = managerDalMapper.selectManagerInfoByManagerId(managerInfoDal);
        if (dto == null) {
            throw new IllegalArgumentException("用户不存在");
        }
        if ("0001".equals(dto.getRoleCode())) {
            return null;
        }
        if ("0002".equals(dto.getRoleCode())) {
            List<Long> ids = new ArrayList<>();
            // 0002: merchants of every agent assigned to the manager and of their sub-agents.
            List<Long> agentIds = overviewDalMapper.findAgentsByManagerId(managerId, null);
            ids.addAll(agentIds);
            Optional.ofNullable(agentIds).ifPresent(list -> list.forEach(id ->
                    ids.addAll(overviewDalMapper.findAgentsByPAgentId(id, null))));
            ids.forEach(id -> merchantIdList.addAll(overviewDalMapper.findMerchantByAgentId(id, null)));
        } else if ("0003".equals(dto.getRoleCode())) {
            // 0003: the agent's sub-agents plus the agent itself; the id is appended to the list
            // the mapper returned.
            List<Long> agentIdAndSubAgents = overviewDalMapper.findAgentsByPAgentId(agentId, null);
            agentIdAndSubAgents.add(agentId);
            agentIdAndSubAgents.forEach(item -> merchantIdList.addAll(overviewDalMapper.findMerchantByAgentId(item, null)));
        } else if ("0004".equals(dto.getRoleCode())) {
            // 0004: merchants of the manager's agents plus merchants assigned to the manager
            // directly. The lists are not deduplicated, so a merchant found both ways appears
            // twice.
            List<Long> managerAgentIdList = overviewDalMapper.findAgentsByManagerId(managerId, null);
            managerAgentIdList.forEach(item -> merchantIdList.addAll(overviewDalMapper.findMerchantByAgentId(item, null)));
            merchantIdList.addAll(overviewDalMapper.findMerchantByManagerId(managerId, null));
        } else if ("0005".equals(dto.getRoleCode())) {
            // 0005: only the agent's own merchants.
            merchantIdList.addAll(overviewDalMapper.findMerchantByAgentId(agentId, null));
        } else if ("0006".equals(dto.getRoleCode())) {
            // 0006: only the merchants assigned directly to the manager.
            merchantIdList.addAll(overviewDalMapper.findMerchantByManagerId(managerId, null));
        } else {
            throw new IllegalArgumentException("角色权限不够");
        }
        return merchantIdList;
    }

    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // Both bounds are inclusive by exact millisecond match; otherwise nowTime must fall
        // strictly between them. With startTime after endTime, only an exact bound match returns
        // true.
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }
}
