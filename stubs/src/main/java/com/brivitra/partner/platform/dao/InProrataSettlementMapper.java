package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrataSettlement;
import com.brivitra.partner.platform.model.InProrataSettlementExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataSettlementMapper (table `prorata_settlement`).
 */
public interface InProrataSettlementMapper {
    int insertSelective(InProrataSettlement record);
    List<InProrataSettlement> selectByExample(InProrataSettlementExample example);
}
