/*
 * Checks month-based commission and pro-rata queries against rows seeded in a far-future year.
 * rows() REPLACEs four commission rows for one agent: three in January across two pay channels and
 * one in February. It also writes four type-3 pro-rata rows under one parent agent: two agent rows
 * and one merchant row in January, and an agent row in February. The tests query by agent,
 * manager, month, pay channel and kind, and compare sums with BigDecimal.compareTo so scale
 * doesn't matter.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.dal.condition.CommissionCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelCommissionDetailCondition;
import com.brivitra.agent.promote.ddd.dal.condition.PayChannelOverviewCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountListQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CommissionDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PayChannelCommissionDetailDTO;
import com.brivitra.agent.promote.ddd.query.AgentCommissionQuery;
import com.brivitra.agent.promote.ddd.query.ProrataAmountQuery;
import com.brivitra.agent.promote.ddd.query.dto.ProrataAmountDTO;
import com.brivitra.commons.page.PagingResult;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Commission (/agent-commission) and pro-rata (/prorata-amount) queries by month, as the 001 controllers build them. */
public class CommissionAndProrataQueryTest extends WebTestSupport {
    /**
     * Every commission row has AGENT, SUB and MANAGER; every pro-rata row has AGENT as agent,
     * P_AGENT as parent and MANAGER.
     */
    static final long AGENT = 7_000_051L, SUB = 7_000_052L, MANAGER = 7_000_053L, P_AGENT = 7_000_061L;

    @Autowired AgentCommissionQuery agentCommissionQuery;
    @Autowired ProrataAmountQuery prorataAmountQuery;

    @Before
    public void rows() {
        // Each row is id, count time, pay channel, amount (written as real order amount and real
        // amount) and commission (also written as bonus). January gives 10+20+5 = 35 and
        // 1.0+2.0+0.5 = 3.5; February gives 40 and 4.0.
        Object[][] commission = {
                {7_000_051L, "2099-01-05", 1L, "10", "1.0"}, {7_000_052L, "2099-01-20", 1L, "20", "2.0"},
                {7_000_053L, "2099-01-21", 2L, "5", "0.5"}, {7_000_054L, "2099-02-01", 1L, "40", "4.0"}};
        for (Object[] r : commission) {
            jdbcTemplate.update("REPLACE INTO commission_statistics (id, count_time, agent_id, agent_name, sub_agent_id, manager_id, pay_channel_id, pay_channel_name,"
                    + " real_order_amount, refund_price, real_amount, commission, bonus, sub_bonus) VALUES (?, ?, ?, 'CommissionAndProrataQueryTest', ?, ?, ?, ?, ?, 0, ?, ?, ?, 0)",
                    r[0], r[1], AGENT, SUB, MANAGER, r[2], "channel" + r[2], r[3], r[3], r[4], r[4]);
        }
        // agent rows (no merchant) of type 3 in 2099-01, another month, and one merchant row
        Object[][] prorata = {{7_000_061L, null, 209901, "100", "1.5"}, {7_000_062L, null, 209901, "50", "0.5"},
                {7_000_063L, null, 209902, "70", "0.7"}, {7_000_064L, 7_000_065L, 209901, "30", "0.3"}};
        for (Object[] r : prorata) {
            // Each row is id, merchant (null for agent rows), year-month, total amount and prorata
            // amount; all are type 3 with two transactions.
            jdbcTemplate.update("REPLACE INTO prorata_amount_statistic (id, name, merchant_id, agent_id, p_agent_id, manager_id, type, `year_month`,"
                    + " transaction_number, total_amount, prorata_amount, p_prorata_amount) VALUES (?, 'CommissionAndProrataQueryTest', ?, ?, ?, ?, 3, ?, 2, ?, ?, 0)",
                    r[0], r[1], AGENT, P_AGENT, MANAGER, r[2], r[3], r[4]);
        }
    }

    /**
     * Parses to midnight in the JVM's default time zone.
     */
    private static Date day(String d) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(d);
    }

    @Test
    public void commissionListGroupsByMonthNewestFirst() {
        CommissionCondition c = new CommissionCondition();
        c.setAgentId(AGENT);
        // Rows are summed per month: two months, February's 4 first, then January's 3.5 with real
        // amount 35.
        PagingResult<CommissionDTO> r = agentCommissionQuery.listForAll(c);
        assertEquals(2, r.getTotal());
        List<CommissionDTO> items = r.getItems();
        assertEquals(0, new BigDecimal("4").compareTo(items.get(0).getCommission()));
        assertEquals(0, new BigDecimal("3.5").compareTo(items.get(1).getCommission()));
        assertEquals(0, new BigDecimal("35").compareTo(items.get(1).getRealAmount()));

        // No row has manager 7000059, so the per-manager list filters everything out.
        c.setManagerId(7_000_059L);
        assertEquals(0, agentCommissionQuery.listForIts(c).getTotal());
    }

    @Test
    public void commissionOfOneMonthByPayChannel() throws Exception {
        PayChannelOverviewCondition o = new PayChannelOverviewCondition();
        o.setStartDate(day("2099-01-01"));
        // addMonths makes the range the first day of January up to the first day of February,
        // taking in the three January rows.
        o.setEndDate(DateUtils.addMonths(o.getStartDate(), 1));
        o.setAgentId(AGENT);
        assertEquals(0, new BigDecimal("3.5").compareTo(agentCommissionQuery.detailPayChannelOverviewForAll(o).getCommission()));

        // the list request carries the month as "date"
        PayChannelCommissionDetailCondition d = new PayChannelCommissionDetailCondition();
        d.setDate(day("2099-01-01"));
        d.setAgentId(AGENT);
        // Grouped by pay channel, January gives channel 1 (1.0+2.0) and channel 2 (0.5), two
        // entries summing to 3.5.
        PagingResult<PayChannelCommissionDetailDTO> r = agentCommissionQuery.listPayChannelForAll(d);
        assertEquals(2, r.getTotal());
        assertEquals(2, r.getItems().size());
        BigDecimal sum = BigDecimal.ZERO;
        for (PayChannelCommissionDetailDTO i : r.getItems()) {
            sum = sum.add(i.getCommission());
        }
        assertEquals(0, new BigDecimal("3.5").compareTo(sum));
    }

    @Test
    public void prorataListAndSumsOfOneMonth() {
        ProrataAmountListQueryCondition l = new ProrataAmountListQueryCondition();
        l.setPAgentId(P_AGENT);
        l.setYearMonth(209901);
        // Counts the two January agent rows under P_AGENT; the search also writes type 3 into the
        // condition, so the type is cleared before the merchant search finds the single merchant
        // row.
        PagingResult<ProrataAmountDTO> agents = prorataAmountQuery.searchAgent(l);
        assertEquals(2, agents.getTotal());
        assertEquals(Integer.valueOf(3), l.getType());
        l.setType(null);
        assertEquals(1, prorataAmountQuery.searchMerchant(l).getTotal());

        ProrataAmountStatisticQueryCondition s = new ProrataAmountStatisticQueryCondition();
        s.setAgentId(P_AGENT);
        s.setYearMonth(209901);
        // Sums every January row under P_AGENT: 100+50+30 = 180 and 1.5+0.5+0.3 = 2.3; February's
        // 70 is left out.
        ProrataAmountDTO all = prorataAmountQuery.find(s);
        assertEquals(0, new BigDecimal("180").compareTo(all.getTotalAmount()));
        assertEquals(0, new BigDecimal("2.3").compareTo(all.getProrataAmount()));

        // The type is cleared before each findForAgent, since an earlier call may have left one on
        // the condition; "merchant" takes only the merchant row (30) and "subagent" the agent rows
        // (100+50 = 150).
        s.setType(null);
        ProrataAmountDTO merchants = prorataAmountQuery.findForAgent(s, "merchant");
        assertEquals(0, new BigDecimal("30").compareTo(merchants.getTotalAmount()));
        s.setType(null);
        assertEquals(0, new BigDecimal("150").compareTo(prorataAmountQuery.findForAgent(s, "subagent").getTotalAmount()));
    }
}
