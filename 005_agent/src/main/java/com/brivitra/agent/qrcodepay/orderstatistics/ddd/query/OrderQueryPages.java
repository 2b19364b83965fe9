package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.shared.model.PayEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * One page of an order query: the total, and the rows only when there are any; pay-entry rows named.
 */
final class OrderQueryPages {

    private OrderQueryPages() {
    }

    static <T> PagingResult<T> page(int pageNumber, int pageSize, int total, Supplier<List<T>> rows) {
        PagingResult<T> result = new PagingResult<>(pageNumber, pageSize);
        result.setTotal(total);
        result.setItems(total > 0 ? rows.get() : new ArrayList<>());
        return result;
    }

    /** Each row carries the name of its pay entry, which the overview and its export show. */
    static List<MerchantOrderPayEntryOverviewDTO> named(List<MerchantOrderPayEntryOverviewDTO> rows) {
        rows.forEach(row -> row.setPayEntryName(PayEntry.getPayEntry(row.getPayEntry()).name));
        return rows;
    }
}
