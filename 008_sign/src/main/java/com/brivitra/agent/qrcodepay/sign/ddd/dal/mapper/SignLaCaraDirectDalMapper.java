/*
 * Reads the direct-sign list, its count, one record's detail and the merchant linked to a record.
 * List and count take the same condition plus agentId and managerId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignLaCaraDirectDalMapper {

    /**
     * agentId and managerId are bound separately from the condition, so the SQL can scope rows to
     * those ids.
     */
    List<SignLaCaraListDTO> searchLaCaraDirectList(@Param("condition") SignLaCaraQueryCondition condition, @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Give it the same condition, agentId and managerId as the list so the total matches.
     */
    Integer countLaCaraDirectList(@Param("condition") SignLaCaraQueryCondition condition, @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Returns null for an unknown id.
     */
    SignLaCaraInfoDTO searchLaCaraInfo(@Param("id") Long id);

    /**
     * Returns the MerchantDTO linked to the record id, or null when no merchant is linked.
     */
    MerchantDTO searchMerchantByLaCaraId(@Param("id") Long id);
}
