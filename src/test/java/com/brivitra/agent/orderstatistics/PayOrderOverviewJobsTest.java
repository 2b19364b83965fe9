/*
 * Checks the agent order overview service against agent_prorata_price rows seeded before each
 * test. rows() links three merchants to the agent in different ways: OWN through agent_id, SUB
 * through p_agent_id, OTHER through neither. It then inserts daily figures for today, the first of
 * the month and the day before it. Each assertion is a sum over the rows that a query's agent link
 * and date range take in. Dates come from LocalDate.now(), so expected values change when today is
 * the first of the month.
 */
package com.brivitra.agent.orderstatistics;

import static org.junit.Assert.assertEquals;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.PayOrderOverViewService;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.PayOrderOverView;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.condition.PayOrderOverViewVo;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The agent's order overview (/pay-order/...): day and month sums, the daily chart and the rankings. */
public class PayOrderOverviewJobsTest extends WebTestSupport {

    /**
     * AGENT and OWN share a value but key different tables: one is an agent id, the other a
     * merchant id.
     */
    private static final long AGENT = 7_000_007L, OWN = 7_000_007L, SUB = 7_000_008L, OTHER = 7_000_009L;

    @Autowired private PayOrderOverViewService service;

    private final LocalDate today = LocalDate.now();
    /**
     * Equals today on the first of the month, when today's rows and the month-start row fall on
     * the same day.
     */
    private final LocalDate firstOfMonth = today.withDayOfMonth(1);

    @Before
    public void rows() {
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id) values (?, 'PayOrderOverviewJobsTest-own', ?, null)", OWN, AGENT);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id) values (?, 'PayOrderOverviewJobsTest-sub', 7000010, ?)", SUB, AGENT);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id) values (?, 'PayOrderOverviewJobsTest-other', 7000010, 7000011)", OTHER);
        // Merchants are REPLACEd and their figures deleted before reinsertion, so every run starts
        // from exactly the five rows below.
        jdbcTemplate.update("delete from agent_prorata_price where merchant_id in (?, ?, ?)", OWN, SUB, OTHER);
        figures(OWN, 0, today, 2, "10.00");
        figures(SUB, 1, today, 1, "5.50");
        figures(OTHER, 0, today, 9, "99.00");
        figures(OWN, 1, firstOfMonth, 4, "20.00");
        figures(OWN, 0, firstOfMonth.minusDays(1), 8, "80.00");
    }

    /**
     * Every row carries refund_count 1 and refund_price 1.00, so refund totals equal the number of
     * rows included; type 0 and type 1 feed separate chart series.
     */
    private void figures(long merchant, int type, LocalDate day, int count, String price) {
        jdbcTemplate.update("insert into agent_prorata_price (merchant_id, type, count, price, refund_count, refund_price, prorata, count_time) values (?, ?, ?, ?, 1, 1.00, 0.10, ?)",
                merchant, type, count, new BigDecimal(price), java.sql.Date.valueOf(day));
    }

    @Test
    public void daySumCountsTodaysOrdersOfOwnAndSubAgentMerchants() throws Exception {
        // On an ordinary day only today's OWN (2, 10.00) and SUB (1, 5.50) rows count, giving 3
        // orders, 15.50 and 2 refunds; OTHER's 9 never count. On the first, the month-start row
        // (4, 20.00) adds up to 7, 35.50 and 3.
        boolean firstIsToday = firstOfMonth.equals(today);
        PayOrderOverView day = service.OrderDayAgent(AGENT);
        assertEquals(firstIsToday ? 7 : 3, day.getTotalCount().intValue());
        assertEquals(new BigDecimal(firstIsToday ? "35.50" : "15.50"), day.getTotalPrice());
        assertEquals(firstIsToday ? 3 : 2, day.getTotalRefundCount().intValue());
    }

    @Test
    public void monthSumStartsOnTheFirstOfTheMonth() throws Exception {
        // Takes rows from the first of the month through today: 2+1+4 = 7 orders, 10.00+5.50+20.00
        // = 35.50, three refunds of 1.00; the row of the day before is excluded.
        PayOrderOverView month = service.OrderMonAgent(AGENT);
        assertEquals(7, month.getTotalCount().intValue());
        assertEquals(new BigDecimal("35.50"), month.getTotalPrice());
        assertEquals(new BigDecimal("3.00"), month.getTotalRefundPrice());
    }

    @Test
    public void dailyChartSplitsWechatAndAlipayAndFillsEmptyDays() throws Exception {
        // Both ends are inclusive, so a 40-day span yields 41 entries with today at index 40.
        PayOrderOverViewVo vo = new PayOrderOverViewVo();
        vo.setStartTime(today.minusDays(40).toString());
        vo.setEndTime(today.toString());
        vo = service.picOfAgent(AGENT, vo);
        assertEquals(41, vo.getDateTime().size());
        int last = 40;
        assertEquals(today.toString(), vo.getDateTime().get(last));
        // Type 0 rows land in the WX series and type 1 rows in the Ali series, e.g. today's OWN
        // 10.00 and SUB 5.50.
        assertEquals(new BigDecimal("10.00"), vo.getTotalWXAmount().get(last));
        assertEquals(new BigDecimal("5.50"), vo.getTotalAliAmount().get(last));
        assertEquals(3, vo.getTotalNumber().get(last).intValue());
        // The day before the first is at most 31 days back, so it is always inside the range;
        // index 0, 40 days back, has no rows and is filled with zero.
        int before = vo.getDateTime().indexOf(firstOfMonth.minusDays(1).toString());
        assertEquals(new BigDecimal("80.00"), vo.getTotalAmount().get(before));
        assertEquals(BigDecimal.ZERO, vo.getTotalAmount().get(0));
    }

    @Test
    public void merchantRankingOfThisMonthIsOrderedByAmount() throws Exception {
        // Only OWN and SUB rank; OWN's 30.00 is its 10.00 today plus 20.00 at month start, ahead
        // of SUB's 5.50.
        List<PayOrderOverView> ranking = service.OrderByMerchantAgent("3", AGENT);
        assertEquals(2, ranking.size());
        assertEquals(Long.valueOf(OWN), ranking.get(0).getId());
        assertEquals(new BigDecimal("30.00"), ranking.get(0).getTotalPrice());
        assertEquals(Long.valueOf(SUB), ranking.get(1).getId());
    }
}
