package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrata;
import com.brivitra.partner.platform.model.InProrataExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataMapper (table `prorata`).
 */
public interface InProrataMapper {
    List<InProrata> selectByExample(InProrataExample example);
    InProrata selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InProrata record);
}
