/*
 * Read-only query component that hands pay channel lookups straight to PromotePayChannelDalMapper
 * and returns its lists unchanged. It adds no filtering, caching or transaction of its own.
 */
package com.brivitra.agent.qrcodepay.pay.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.PayChannelDTO;
import com.brivitra.agent.qrcodepay.pay.ddd.dal.mapper.PromotePayChannelDalMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PromotePayChannelQuery {

    private final PromotePayChannelDalMapper promotePayChannelDalMapper;

    @Autowired
    public PromotePayChannelQuery(PromotePayChannelDalMapper promotePayChannelDalMapper) {
        this.promotePayChannelDalMapper = promotePayChannelDalMapper;
    }

    public List<PayChannelDTO> listAll() {
        return promotePayChannelDalMapper.listAll();
    }

    /**
     * The merchant id goes to the mapper as given, so a null id reaches the mapping statement
     * under the name merchantId.
     */
    public List<PayChannelDTO> listMerchant(Long merchantId) {
        return promotePayChannelDalMapper.listMerchant(merchantId);
    }
}
