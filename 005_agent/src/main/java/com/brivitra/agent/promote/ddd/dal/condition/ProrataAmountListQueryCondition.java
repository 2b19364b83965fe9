package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProrataAmountListQueryCondition extends QueryCondition {

    private Long PAgentId;

    private Long PManagerId;

    private Integer year;

    private Integer month;

    private Integer type;

    private Integer yearMonth;

    private Long agentId;

    /** The download gives year and month apart; yearMonth is then year * 100 + month, as the statements upload keys it. */
    public Integer getYearMonth() {
        return yearMonth == null && year != null && month != null ? year * 100 + month : yearMonth;
    }
}
