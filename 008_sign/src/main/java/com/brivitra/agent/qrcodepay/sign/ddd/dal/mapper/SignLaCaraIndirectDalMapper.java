/*
 * Mirrors the direct mapper for indirect-sign records: a scoped list with its count, a record
 * detail and the linked merchant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignLaCaraIndirectDalMapper {

    /**
     * The condition, agentId and managerId are bound under their own names in the SQL.
     */
    List<SignLaCaraListDTO> searchLaCaraIndirectList(@Param("condition") SignLaCaraQueryCondition condition, @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Pair it with searchLaCaraIndirectList using identical arguments, or the total and page will
     * diverge.
     */
    Integer countLaCaraIndirectList(@Param("condition") SignLaCaraQueryCondition condition, @Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Same DTO as the direct detail, but read through this interface's own statement.
     */
    SignLaCaraInfoDTO searchLaCaraInfo(@Param("id") Long id);

    /**
     * Null when the record has no linked merchant; throws if the statement returns several rows.
     */
    MerchantDTO searchMerchantByLaCaraId(@Param("id") Long id);
}
