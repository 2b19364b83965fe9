package com.brivitra.agent.promote.mvc.service;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 行业商户同步
 *
 */
@RequestMapping("/industry-merchant")
public interface SyncIndustryMerchantService {

    /**
     * 同步创建商户
     *
     * @param agentId 代理商ID
     * @param operatorId 操作员ID
     */
    @Transactional
    @RequestMapping("/sync")
    boolean syncAddMerchant(Long agentId, Long operatorId);
}
