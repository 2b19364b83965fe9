/*
 * Declares the read queries for registered merchants, signed merchants and sub-agents. The
 * registered and signed listings each pair a list method with a count method that takes the same
 * condition type, so one condition object can give both a page of rows and a total. A single
 * signed merchant is fetched by id, and sub-agents are listed by a SubAgentCondition.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantRegisterCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.SubAgentCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantRegisterDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantSignedQueryDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SubAgentDTO;

import java.util.List;

public interface MerchantRegisterDaoMapper {
    /**
     * 注册商户列表
     * @param condition
     * @return
     */
    List<MerchantRegisterDTO> selectMerchantRegister(MerchantRegisterCondition condition);

    /**
     * 注册商户数量
     * @param condition
     * @return
     */
    int countMerchantRegister(MerchantRegisterCondition condition);

    /**
     * 商户签约列表
     * @param condition
     * @return
     */
    List<MerchantSignedDTO> selectMerchantSigned(MerchantSignedCondition condition);

    /**
     * Takes the same MerchantSignedCondition as selectMerchantSigned, so the caller can reuse one
     * condition for the list and its total.
     */
    int countMerchantSigned(MerchantSignedCondition condition);


    /**
     * Returns one MerchantSignedQueryDTO for a Long id, not a list.
     */
    MerchantSignedQueryDTO merchantSignedQuery(Long id);

    /**
     * Filters by the agentId, managerId and subAgentName fields that SubAgentCondition carries.
     */
    List<SubAgentDTO> subAgentList(SubAgentCondition condition);
}
