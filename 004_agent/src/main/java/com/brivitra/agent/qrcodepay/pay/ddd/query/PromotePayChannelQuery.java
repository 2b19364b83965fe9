/*
 * HTTP contract for reading pay channels under /promote-paychanel-query, shared by the server and
 * the PromotePayChannelClient Feign client.
 */
package com.brivitra.agent.qrcodepay.pay.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.PayChannelDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/promote-paychanel-query")
public interface PromotePayChannelQuery {

    /**
     * Both lookups are mapped as POST, even though they only read.
     */
    @RequestMapping(value = "/list-all", method = RequestMethod.POST)
    List<PayChannelDTO> listAll();

    /**
     * Lists the pay channels for one merchant id.
     */
    @RequestMapping(value = "/list-merchant-all", method = RequestMethod.POST)
    List<PayChannelDTO> listMerchant(Long merchantId);

}
