/*
 * Adds listing, detail and pay-channel statements for signed merchants to the
 * InSignBestMerchantMapper operations. The list queries come in count and select pairs for four
 * audiences: all auditors, agent, manager and sub-auditor. Each count takes the same condition
 * type as its matching select, so the two can share one condition object. Pay-channel rows are
 * read by merchant and channel id, inserted and modified through PayMerchantChannelDto, and
 * updated through a separate command object.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.command.SignBestMerchantPayChannelCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantChannelDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.partner.platform.dao.InSignBestMerchantMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignBestMerchantDalMapper extends InSignBestMerchantMapper  {

    SignBestMerchantInfoDTO selectDetailInfoByMerchantId(Long merchantId);

    /**
     * Pairs with selectAllSignBestMerchantForAll and uses the auditor condition type.
     */
    int countAllByQueryConditionForAll(SignBestMerchantAuditorCondition command);

    /**
     * Pairs with selectAllSignBestMerchantForAgent.
     */
    int countAllByQueryConditionForAgent(SignBestMerchantCondition command);

    /**
     * Pairs with selectAllSignBestMerchantForManager and shares SignBestMerchantCondition with the
     * agent queries.
     */
    int countAllByQueryConditionForManager(SignBestMerchantCondition condition);

    /**
     * Pairs with selectAllSignBestMerchantForSubAuditor.
     */
    int countAllByQueryConditionForSubAuditor(SignBestMerSubAuditorCondition condition);

    List<SignBestMerchantAuditorListDTO> selectAllSignBestMerchantForAll(SignBestMerchantAuditorCondition condition);

    List<SignBestMerchantListDTO> selectAllSignBestMerchantForAgent(SignBestMerchantCondition command);

    List<SignBestMerchantListDTO> selectAllSignBestMerchantForManager(SignBestMerchantCondition condition);

    List<SignBestMerSubAuditorListDTO> selectAllSignBestMerchantForSubAuditor(SignBestMerSubAuditorCondition condition);

    /**
     * Returns the same DTO as selectDetailInfoByMerchantId but looks the row up by its own id.
     */
    SignBestMerchantInfoDTO selectDetailInfoById(Long id);

    /**
     * Returns the int result of the update, which MyBatis reports as the affected row count.
     */
    int updatePayMerchantChannel(SignBestMerchantPayChannelCommand bestMerchantPayChannelCommand);

    int insertPayMerchantChannel(PayMerchantChannelDto dto);

    PayMerchantChannelDto selectPayMerchantChannel(@Param("merchantId") Long merchantId,@Param("payChannelId") Long payChannelId);

    /**
     * Takes the same DTO that selectPayMerchantChannel returns, so a caller can read a row, change
     * it and pass it back.
     */
    int modifyPayMerchantChannel(PayMerchantChannelDto payMerchantChannel);

    SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId);
}
