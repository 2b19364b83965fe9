/*
 * Declares lookups for a merchant's opened merchant number record, the InAgentManager list for a
 * sub-agent number, and an agent's parent id as a primitive long.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao;

import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InOpenMerchantNo;

import java.util.List;

public interface MerchantSignedDaoMapper {
    InOpenMerchantNo selectMerchantNoAndOrgId(Long merchantId);

    List<InAgentManager> fromManagerByAgent(String subAgentNo);

    long getPAgentId(long agentId);
}
