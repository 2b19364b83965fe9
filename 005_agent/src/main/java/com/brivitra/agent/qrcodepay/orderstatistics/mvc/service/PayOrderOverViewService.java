/*
 * Builds the agent's order overview from PayOrderOverViewDalMapper, turning a period flag or a
 * date pair into inclusive yyyy-MM-dd bounds before each query. The ranking methods take the first
 * TOP rows of a grouping, and the day and month methods read one total row. The more methods page
 * through a grouping over the last 7 days, wrapping the count and the rows in an OrderDTO.
 * picOfAgent reads the per-day, per-type rows once and folds them into parallel day-by-day series
 * on the vo. Bounds come from LocalDate.now() at each call.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.PayOrderOverViewDalMapper;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.condition.PayOrderOverViewVo;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.OrderDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.PayOrderOverView;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The agent's order overview: rankings by merchant, pay channel and salesman, the day and month
 * totals and the daily chart. The flag chooses the period: "1" today, "2" the last 7 days, "3"
 * this month; anything else means today.
 */
@Service
public class PayOrderOverViewService {

    /** How many rows the ranking lists show; the "more" variants page through all of them. */
    private static final int TOP = 10;

    @Autowired
    private PayOrderOverViewDalMapper payOrderOverViewDalMapper;

    /**
     * range picks the bounds from the flag; offset 0 and limit TOP give the first ten rows in the
     * order the query returns them.
     */
    public List<PayOrderOverView> OrderByMerchantAgent(String flag, Long agentId) throws Exception {
        LocalDate[] range = range(flag);
        return payOrderOverViewDalMapper.groupByMerchant(agentId, range[0].toString(), range[1].toString(), 0, TOP);
    }

    public List<PayOrderOverView> OrderByChannelAgent(String flag, Long agentId) throws Exception {
        LocalDate[] range = range(flag);
        return payOrderOverViewDalMapper.groupByChannel(agentId, range[0].toString(), range[1].toString(), 0, TOP);
    }

    public List<PayOrderOverView> OrderBySalesmanAgent(String flag, Long agentId) throws Exception {
        LocalDate[] range = range(flag);
        return payOrderOverViewDalMapper.groupBySalesman(agentId, range[0].toString(), range[1].toString(), 0, TOP);
    }

    /**
     * Start and end are both today, so the total covers the one current day.
     */
    public PayOrderOverView OrderDayAgent(Long agentId) throws Exception {
        LocalDate today = LocalDate.now();
        return payOrderOverViewDalMapper.total(agentId, today.toString(), today.toString());
    }

    /**
     * Runs from the first of the current month to today; on the first day of a month both bounds
     * are the same day.
     */
    public PayOrderOverView OrderMonAgent(Long agentId) throws Exception {
        LocalDate today = LocalDate.now();
        return payOrderOverViewDalMapper.total(agentId, today.withDayOfMonth(1).toString(), today.toString());
    }

    /**
     * Fills the series of vo with one value per day from startTime to endTime (the last 7 days
     * when either is missing); days without orders get zeros.
     */
    public PayOrderOverViewVo picOfAgent(Long agentId, PayOrderOverViewVo vo) throws Exception {
        // A null vo is replaced by a fresh one, so callers must use the returned object rather
        // than the one they passed.
        vo = vo == null ? new PayOrderOverViewVo() : vo;
        LocalDate end = vo.getEndTime() == null || vo.getEndTime().isEmpty() ? LocalDate.now() : LocalDate.parse(vo.getEndTime());
        // start defaults relative to end, so end must be resolved first; end minus 6 days gives
        // seven days counting both ends. Non-empty text must be ISO yyyy-MM-dd, or LocalDate.parse
        // throws DateTimeParseException.
        LocalDate start = vo.getStartTime() == null || vo.getStartTime().isEmpty() ? end.minusDays(6) : LocalDate.parse(vo.getStartTime());
        // One query covers the whole range, and the rows are then scanned again for every day, so
        // the work grows with days times rows.
        List<PayOrderOverView> rows = payOrderOverViewDalMapper.groupByDayAndType(agentId, start.toString(), end.toString());
        List<String> dateTime = new ArrayList<>();
        List<BigDecimal> totalAmount = new ArrayList<>();
        List<Integer> totalNumber = new ArrayList<>();
        List<BigDecimal> totalWXAmount = new ArrayList<>();
        List<Integer> totalWXNumber = new ArrayList<>();
        List<BigDecimal> totalAliAmount = new ArrayList<>();
        List<Integer> totalAliNumber = new ArrayList<>();
        List<BigDecimal> totalRefundAmount = new ArrayList<>();
        List<Integer> totalRefundNum = new ArrayList<>();
        List<Double> prorata = new ArrayList<>();
        // Both ends are included; if start is after end the loop does not run and every series
        // comes out empty.
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            String d = day.toString();
            BigDecimal amount = BigDecimal.ZERO, wxAmount = BigDecimal.ZERO, aliAmount = BigDecimal.ZERO;
            BigDecimal refundAmount = BigDecimal.ZERO, dayProrata = BigDecimal.ZERO;
            int number = 0, wxNumber = 0, aliNumber = 0, refundNumber = 0;
            for (PayOrderOverView row : rows) {
                // A row counts for a day only when its time text equals the day's yyyy-MM-dd
                // string exactly.
                if (!d.equals(row.getTime())) {
                    continue;
                }
                BigDecimal price = nz(row.getTotalPrice());
                int count = row.getTotalCount() == null ? 0 : row.getTotalCount();
                amount = amount.add(price);
                number += count;
                // Example: a type 0 row (price 5, count 1) and a type 1 row (price 3, count 2) on
                // one day give amount 8 and number 3, WX 5 and 1, and Ali 3 and 2. A row of any
                // other type, or of null type, adds only to amount and number.
                if (row.getType() != null && row.getType() == 0) {
                    wxAmount = wxAmount.add(price);
                    wxNumber += count;
                } else if (row.getType() != null && row.getType() == 1) {
                    aliAmount = aliAmount.add(price);
                    aliNumber += count;
                }
                // Refunds and prorata are summed over every row of the day, whatever its type.
                refundAmount = refundAmount.add(nz(row.getTotalRefundPrice()));
                refundNumber += row.getTotalRefundCount() == null ? 0 : row.getTotalRefundCount();
                dayProrata = dayProrata.add(nz(row.getTotalProrata()));
            }
            // Each series gets exactly one entry per day, zero days included, so index i of every
            // list refers to dateTime at index i.
            dateTime.add(d);
            totalAmount.add(amount);
            totalNumber.add(number);
            totalWXAmount.add(wxAmount);
            totalWXNumber.add(wxNumber);
            totalAliAmount.add(aliAmount);
            totalAliNumber.add(aliNumber);
            totalRefundAmount.add(refundAmount);
            totalRefundNum.add(refundNumber);
            // The prorata series holds Double, so the day's BigDecimal sum is converted with
            // doubleValue.
            prorata.add(dayProrata.doubleValue());
        }
        vo.setDateTime(dateTime);
        vo.setTotalAmount(totalAmount);
        vo.setTotalNumber(totalNumber);
        vo.setTotalWXAmount(totalWXAmount);
        vo.setTotalWXNumber(totalWXNumber);
        vo.setTotalAliAmount(totalAliAmount);
        vo.setTotalAliNumber(totalAliNumber);
        vo.setTotalRefundAmount(totalRefundAmount);
        vo.setTotalRefundNum(totalRefundNum);
        // The same dateTime list object serves as the time axis of the refund and prorata series,
        // so a change to one changes all three.
        vo.setTotalRefundTime(dateTime);
        vo.setProrata(prorata);
        vo.setTotalProrataTime(dateTime);
        return vo;
    }

    /** All channels of the last 7 days, one page at a time. */
    public OrderDTO orderByChannelAgentMore(com.brivitra.commons.request.Page page, Long agentId) throws Exception {
        // The more variants ignore any flag and always use the last 7 days, as range("2") returns
        // them.
        LocalDate[] range = range("2");
        page = page == null ? new com.brivitra.commons.request.Page() : page;
        int total = payOrderOverViewDalMapper.countChannels(agentId, range[0].toString(), range[1].toString());
        return more(page, total, payOrderOverViewDalMapper.groupByChannel(agentId, range[0].toString(), range[1].toString(),
                offset(page), page.getEveryPageCount()));
    }

    /** All merchants of the last 7 days, one page at a time. */
    public OrderDTO orderByMerchantAgentMore(com.brivitra.commons.request.Page page, Long agentId) throws Exception {
        LocalDate[] range = range("2");
        page = page == null ? new com.brivitra.commons.request.Page() : page;
        int total = payOrderOverViewDalMapper.countMerchants(agentId, range[0].toString(), range[1].toString());
        return more(page, total, payOrderOverViewDalMapper.groupByMerchant(agentId, range[0].toString(), range[1].toString(),
                offset(page), page.getEveryPageCount()));
    }

    /** All salesmen of the last 7 days, one page at a time. */
    public OrderDTO orderBySalesmanAgentMore(com.brivitra.commons.request.Page page, Long agentId) throws Exception {
        LocalDate[] range = range("2");
        page = page == null ? new com.brivitra.commons.request.Page() : page;
        int total = payOrderOverViewDalMapper.countSalesmen(agentId, range[0].toString(), range[1].toString());
        return more(page, total, payOrderOverViewDalMapper.groupBySalesman(agentId, range[0].toString(), range[1].toString(),
                offset(page), page.getEveryPageCount()));
    }

    /**
     * Builds the web-side Page from the request page and the total; pageNO is copied unchanged,
     * and only offset treats values below 1 as page 1.
     */
    private static OrderDTO more(com.brivitra.commons.request.Page page, int total, List<PayOrderOverView> rows) {
        com.brivitra.agent.base.web.request.Page result = new com.brivitra.agent.base.web.request.Page();
        result.setPageNO(page.getPageNO());
        result.setEveryPageCount(page.getEveryPageCount());
        result.setTotalCount(total);
        OrderDTO dto = new OrderDTO();
        dto.setPage(result);
        dto.setPayOrderOverViews(rows);
        return dto;
    }

    private static int offset(com.brivitra.commons.request.Page page) {
        // Example: pageNO 3 with 20 per page gives (3 − 1) × 20 = 40, and pageNO 0 or below gives
        // 0, the first page.
        return (Math.max(page.getPageNO(), 1) - 1) * page.getEveryPageCount();
    }

    /**
     * Returns start and end, both included; flag "1", null or any unknown value gives today to
     * today.
     */
    private static LocalDate[] range(String flag) {
        LocalDate today = LocalDate.now();
        if ("2".equals(flag)) {
            return new LocalDate[]{today.minusDays(6), today};
        }
        if ("3".equals(flag)) {
            return new LocalDate[]{today.withDayOfMonth(1), today};
        }
        return new LocalDate[]{today, today};
    }

    /**
     * Treats a missing amount as zero so the BigDecimal sums never meet null.
     */
    private static BigDecimal nz(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
