package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXIsv;
import com.brivitra.partner.platform.model.InWXIsvExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWXIsvMapper (table `wx_isv`).
 */
public interface InWXIsvMapper {
    List<InWXIsv> selectByExample(InWXIsvExample example);
}
