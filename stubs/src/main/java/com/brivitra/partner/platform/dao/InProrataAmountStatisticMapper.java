package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProrataAmountStatistic;
import com.brivitra.partner.platform.model.InProrataAmountStatisticExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProrataAmountStatisticMapper (table `prorata_amount_statistic`).
 */
public interface InProrataAmountStatisticMapper {
    int insertSelective(InProrataAmountStatistic record);
    List<InProrataAmountStatistic> selectByExample(InProrataAmountStatisticExample example);
}
