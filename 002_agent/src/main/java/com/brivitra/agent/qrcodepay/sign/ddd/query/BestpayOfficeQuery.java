/*
 * Declares two POST endpoints that take no parameters and return lists of BestpayOfficeDTO: one
 * for branch offices and one for temporary outlets.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.BestpayOfficeDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The class-level prefix is joined to each method path, for example
 * /mobilepay-bestpay-office-query/search-tmp-list.
 */
@RequestMapping("/mobilepay-bestpay-office-query")
public interface BestpayOfficeQuery {

    /**
     * 查询分公司列表
     * @return 翼支付网点DTO
     */
    @RequestMapping(value = "/search-branch-office-list", method = RequestMethod.POST)
    List<BestpayOfficeDTO> searchBranchOfficeList();

    /**
     * 查询临时网点
     * @return 翼支付网点DTO
     */
    @RequestMapping(value = "/search-tmp-list", method = RequestMethod.POST)
    List<BestpayOfficeDTO> searchTmpList();

}
