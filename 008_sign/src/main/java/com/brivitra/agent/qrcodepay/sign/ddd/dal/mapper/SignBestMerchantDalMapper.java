/*
 * Extends InSignBestMerchantMapper with per-role list screens, detail reads, a mode-config read
 * and a pay-channel status update. Four roles each get a count and a page query sharing one
 * condition type: all (auditor), agent, manager and sub-auditor. Agent and manager share
 * SignBestMerchantCondition and SignBestMerchantListDTO but use separate statements. The update
 * returns the number of rows changed.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.command.SignBestMerchantPayChannelCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerSubAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.partner.platform.dao.InSignBestMerchantMapper;

import java.util.List;

/**
 * Count and select methods must be paired by role; mixing a count from one role with a page from
 * another gives a total that does not match the rows.
 */
public interface SignBestMerchantDalMapper extends InSignBestMerchantMapper{

    /**
     * Keyed by merchant id, while selectDetailInfoById returns the same DTO keyed by record id;
     * pick the method that matches the key in hand.
     */
    SignBestMerchantInfoDTO selectDetailInfoByMerchantId(Long id);

    /**
     * 查询商户模式配置信息
     *
     * @param merchantId
     * @return SignBestMerchantMerchantModeConfigDTO
     */
    SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(Long merchantId);


    /**
     * Counts for the all-merchants view, using SignBestMerchantAuditorCondition, the same type as
     * selectAllSignBestMerchantForAll.
     */
    int countAllByQueryConditionForAll(SignBestMerchantAuditorCondition condition);

    /**
     * Agent-scoped total; pairs with selectAllSignBestMerchantForAgent.
     */
    int countAllByQueryConditionForAgent(SignBestMerchantCondition condition);

    /**
     * Manager-scoped total over the same condition type as the agent count, run as a separate
     * statement.
     */
    int countAllByQueryConditionForManager(SignBestMerchantCondition condition);

    /**
     * Sub-auditor total; pairs with selectAllSignBestMerchantForSubAuditor.
     */
    int countAllByQueryConditionForSubAuditor(SignBestMerSubAuditorCondition condition);


    /**
     * Returns SignBestMerchantAuditorListDTO rows, a different DTO from the agent and manager
     * lists.
     */
    List<SignBestMerchantAuditorListDTO> selectAllSignBestMerchantForAll(SignBestMerchantAuditorCondition condition);

    /**
     * Returns an empty list when the agent has no matching merchants.
     */
    List<SignBestMerchantListDTO> selectAllSignBestMerchantForAgent(SignBestMerchantCondition condition);

    /**
     * Same DTO as the agent list, filtered for the manager role.
     */
    List<SignBestMerchantListDTO> selectAllSignBestMerchantForManager(SignBestMerchantCondition condition);

    /**
     * Sub-auditor rows use their own SignBestMerSubAuditorListDTO.
     */
    List<SignBestMerSubAuditorListDTO> selectAllSignBestMerchantForSubAuditor(SignBestMerSubAuditorCondition condition);




    /**
     * 查询详情
     *
     * @param id
     * @return SignBestMerchantInfoDTO
     */
    SignBestMerchantInfoDTO selectDetailInfoById(Long id);


    /**
     * 变更商户支付渠道状态
     *
     * @param signBestMerchantPayChannelCommand
     * @return 更新的记录数
     */
    int updatePayMerchantChannel(SignBestMerchantPayChannelCommand signBestMerchantPayChannelCommand);
}
