/*
 * Query condition that adds a pay-entry list to QueryCondition, so one query can name several
 * entries.
 */
package com.brivitra.agent.extension.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class ShowConfigureCondition extends QueryCondition {
    /**
     * 支付入口
     */
    private List<Byte> payEntry;
}
