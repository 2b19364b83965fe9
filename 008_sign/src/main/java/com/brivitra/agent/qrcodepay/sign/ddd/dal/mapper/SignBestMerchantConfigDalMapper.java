/*
 * Lists parent merchant numbers for the sign configuration.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestParentMerchantListDTO;

import java.util.List;

/**
 * Takes no arguments; the whole result list is returned in one call.
 */
public interface SignBestMerchantConfigDalMapper {


    /**
     * 查询所有父商户号
     *
     * @return 父商户号列表
     */
    List<SignBestParentMerchantListDTO> selectParentMerchantList();
}
