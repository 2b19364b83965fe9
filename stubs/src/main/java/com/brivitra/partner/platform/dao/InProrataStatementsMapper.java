package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrataStatements;
import com.brivitra.partner.platform.model.InProrataStatementsExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataStatementsMapper (table `prorata_statements`).
 */
public interface InProrataStatementsMapper {
    int insertSelective(InProrataStatements record);
    int updateByPrimaryKeySelective(InProrataStatements record);
    List<InProrataStatements> selectByExample(InProrataStatementsExample example);
}
