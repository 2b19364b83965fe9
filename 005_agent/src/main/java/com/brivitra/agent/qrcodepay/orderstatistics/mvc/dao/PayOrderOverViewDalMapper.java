/*
 * Declares the queries behind the agent's order overview service. It offers paged groupings by
 * merchant, channel and salesman, each with its own count, plus a single total row and per-day,
 * per-type rows for the chart. The service passes every date bound as LocalDate.toString text.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.PayOrderOverView;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Order figures of one agent's merchants, from the daily per-merchant figures
 * (agent_prorata_price), between two dates (yyyy-MM-dd, both included).
 */
public interface PayOrderOverViewDalMapper {

    /**
     * The service passes offset 0 and limit 10 for the top lists, and (page number − 1) × page
     * size with the page size for the paged lists.
     */
    List<PayOrderOverView> groupByMerchant(@Param("agentId") Long agentId, @Param("startTime") String startTime,
                                           @Param("endTime") String endTime, @Param("offset") int offset, @Param("limit") int limit);

    int countMerchants(@Param("agentId") Long agentId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    List<PayOrderOverView> groupByChannel(@Param("agentId") Long agentId, @Param("startTime") String startTime,
                                          @Param("endTime") String endTime, @Param("offset") int offset, @Param("limit") int limit);

    int countChannels(@Param("agentId") Long agentId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    List<PayOrderOverView> groupBySalesman(@Param("agentId") Long agentId, @Param("startTime") String startTime,
                                           @Param("endTime") String endTime, @Param("offset") int offset, @Param("limit") int limit);

    int countSalesmen(@Param("agentId") Long agentId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    PayOrderOverView total(@Param("agentId") Long agentId, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * Unpaged; the service matches each row's time to a day as exact yyyy-MM-dd text and splits
     * the rows by type 0 and 1.
     */
    List<PayOrderOverView> groupByDayAndType(@Param("agentId") Long agentId, @Param("startTime") String startTime,
                                             @Param("endTime") String endTime);
}
