/*
 * Declares the batch search contract, a single POST that takes a query condition and returns one
 * page of batch records.
 */
package com.brivitra.agent.qrcode.ddd.query;

import com.brivitra.agent.qrcode.ddd.dal.condition.QrcodeQueryCondition;
import com.brivitra.agent.qrcode.ddd.dal.dto.QrcodeBatchDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-batch-query")
public interface QrcodeBatchQuery {

    /**
     * Paging fields come from the condition object.
     */
    @RequestMapping(value = "/search-list", method = RequestMethod.POST)
    PagingResult<QrcodeBatchDTO> searchList(QrcodeQueryCondition condition);
}
