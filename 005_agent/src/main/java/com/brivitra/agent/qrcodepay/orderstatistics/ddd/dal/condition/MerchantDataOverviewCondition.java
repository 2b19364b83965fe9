/*
 * Filter for a merchant data overview: a list of merchant ids and a start and end time.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition;

import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * MerchantDataOverviewCondition.
 */
@Data
public class MerchantDataOverviewCondition {
    private List<Long> merchantIds;
    private Date startTime;
    private Date endTime;
}
