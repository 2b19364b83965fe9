package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOrderException;
import com.brivitra.partner.platform.model.InOrderExceptionExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOrderExceptionMapper (table `order_exception`).
 */
public interface InOrderExceptionMapper {
    List<InOrderException> selectByExample(InOrderExceptionExample example);
}
