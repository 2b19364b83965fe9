/*
 * Data-access interface with two statistics queries over the same MerchantDataOverviewCondition,
 * so one filter object can serve both calls; one yields an overview DTO, the other a single Long.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.condition.MerchantDataOverviewCondition;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.dto.StatisticsMerchantOrderOverviewDTO;

public interface IndexDataDalMapper {
	
	StatisticsMerchantOrderOverviewDTO statisticsOrderData(MerchantDataOverviewCondition merchantDataOverviewCondition) ;
	
	Long statisticsSignTimeData(MerchantDataOverviewCondition merchantDataOverviewCondition) ;
	
}
