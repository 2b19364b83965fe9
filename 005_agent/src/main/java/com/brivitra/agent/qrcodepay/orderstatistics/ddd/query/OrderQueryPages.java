package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * One page of an order query: the total, and the rows only when there are any.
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
}
