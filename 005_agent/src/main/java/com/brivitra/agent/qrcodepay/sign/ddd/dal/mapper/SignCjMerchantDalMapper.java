/*
 * Three MyBatis queries that list CjMerchantDTO rows. Each takes the same CjMerchantQueryCondition
 * filter, and the mapped statement behind each method decides which fields of the filter it uses.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.CjMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.CjMerchantDTO;

import java.util.List;

public interface SignCjMerchantDalMapper {

    List<CjMerchantDTO> queryAll(CjMerchantQueryCondition condition);

    List<CjMerchantDTO> queryAgentAll(CjMerchantQueryCondition condition);

    List<CjMerchantDTO> querySelf(CjMerchantQueryCondition condition);

}
