package com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.condition;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.dto.PayOrderOverViewCommon;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The chart of an agent's orders: the date range asked for (yyyy-MM-dd) and, filled in by the
 * service, one value per day in each series.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderOverViewVo extends PayOrderOverViewCommon {
    private String startTime;
    private String endTime;
}
