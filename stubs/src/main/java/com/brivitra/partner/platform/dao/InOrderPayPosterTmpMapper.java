package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOrderPayPosterTmp;
import com.brivitra.partner.platform.model.InOrderPayPosterTmpExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOrderPayPosterTmpMapper (table `order_pay_poster_tmp`).
 */
public interface InOrderPayPosterTmpMapper {
    List<InOrderPayPosterTmp> selectByExample(InOrderPayPosterTmpExample example);
}
