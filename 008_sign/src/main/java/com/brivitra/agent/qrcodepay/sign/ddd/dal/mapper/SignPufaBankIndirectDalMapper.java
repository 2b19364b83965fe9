/*
 * Declares MyBatis queries for merchant lists in three scopes (unrestricted, by agent id and by
 * manager id), each with a count query that takes the same arguments, plus a detail lookup by id
 * and a count keyed on detail id and agent id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankIndirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignPufaBankIndirectDalMapper {

    /**
     * List and count queries pair by scope; pass identical arguments to both so the total matches
     * the rows being paged.
     */
    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantList(@Param("condition") SignPufaBankIndirectCondition condition);

    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankIndirectCondition condition);

    List<SignPufaBankIndirectDTO> searchForPufaBankMerchantListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankIndirectCondition condition);

    Integer countPufaBankMerchantList(@Param("condition") SignPufaBankIndirectCondition condition);

    Integer countPufaBankMerchantListByAgent(@Param("agentId") Long agentId, @Param("condition") SignPufaBankIndirectCondition condition);

    Integer countPufaBankMerchantListByManager(@Param("managerId") Long managerId, @Param("condition") SignPufaBankIndirectCondition condition);

    SignPufaBankIndirectInfoDTO searchForDetailInfo(@Param("id") Long id);

    /**
     * Returns a primitive int, unlike the Integer counts above.
     */
    int countMerchantByDetailId(@Param("id") Long id, @Param("agentId") Long agentId);
}
