/*
 * Returns the merchant positions for the map by passing the mapper's searchMerchantLocations
 * result straight through, with no condition, paging or filtering applied here.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.OrderStatisticsQueryDalMapper;
import com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.dto.LatitudeAndLongitudeDTO;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Where the merchants are, for the map of the index page.
 */
@Service
public class RegionQuery {

    @Autowired
    private OrderStatisticsQueryDalMapper orderStatisticsQueryDalMapper;

    /**
     * Takes no agent or manager id, so the result does not depend on who calls it.
     */
    public List<LatitudeAndLongitudeDTO> searchAll() {
        return orderStatisticsQueryDalMapper.searchMerchantLocations();
    }
}
