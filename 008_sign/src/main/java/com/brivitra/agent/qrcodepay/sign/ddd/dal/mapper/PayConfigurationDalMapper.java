/*
 * Reads the data behind the payment-configuration list and the per-merchant pay channels and
 * settings. The list is paged with a count and a select over the same
 * PayConfigurationQueryCondition. Channel and merchant-setting lookups are keyed by merchantId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.PayConfigurationQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayConfigurationDalMapper {

    /**
     * Pass the same condition as selectPayCofigurationList so the reported total matches the paged
     * rows.
     */
    int countPayCofigurationList(PayConfigurationQueryCondition condition);

    List<PayConfigurationDTO> selectPayCofigurationList(PayConfigurationQueryCondition condition);

    /**
     * Takes no merchant filter, unlike selectPayChannel, so it returns the full channel list.
     */
    List<PayConfigurationDataDTO> payChannelList();

    /**
     * Same DTO as payChannelList, narrowed to one merchantId.
     */
    List<PayConfigurationDataDTO> selectPayChannel(@Param("merchantId") Long merchantId);

    /**
     * Also declared on PayConfigurationDomainMapper. Each interface has its own statement
     * namespace, so editing one query leaves the other unchanged.
     */
    List<PayMerchantConfDTO> selectPayMerchantConf(@Param("merchantId") Long merchantId);
}
