/*
 * Looks up the configuration row for a merchant by building a mapper example that filters on
 * merchant id equality.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.dto.InMbrConfig;
import com.brivitra.agent.business.ddd.dal.dto.InMbrConfigExample;
import com.brivitra.agent.business.ddd.dal.mapper.InMbrConfigMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MbrConfigQuery {
    @Autowired
    private InMbrConfigMapper  inMbrConfigMapper;

    public InMbrConfig queryByMerchantId(Long merchantId){

        InMbrConfigExample example = new InMbrConfigExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InMbrConfig> inMbrConfigs = inMbrConfigMapper.selectByExample(example);
        // Returns null when no row matches; if several match, only the first in the mapper's
        // returned order is used.
        return inMbrConfigs.isEmpty() ? null : inMbrConfigs.get(0);


    }
}
