package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliIsvExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAliIsvMapper (table `ali_isv`).
 */
public interface InAliIsvMapper {
    List<InAliIsv> selectByExample(InAliIsvExample example);
    InAliIsv selectByPrimaryKey(Long id);
}
