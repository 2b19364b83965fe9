/*
 * Mapper interface whose MyBatis-bound methods read pay channel rows, either all of them or those
 * tied to one merchant.
 */
package com.brivitra.agent.qrcodepay.pay.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.PayChannelDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PromotePayChannelDalMapper {
    List<PayChannelDTO> listAll();

    List<PayChannelDTO> listMerchant(@Param("merchantId") Long merchantId);
}
