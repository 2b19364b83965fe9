/*
 * Wraps the mapper's list of available parent merchants from system configuration in a
 * PagingResult so callers get the same shape as the paged searches.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantConfigDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestParentMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignBestMerchantConfigQuery {
    @Autowired
    private SignBestMerchantConfigDalMapper signBestMerchantConfigDalMapper;

    /**
     * 获取系统配置下可用服务商列表
     */
    public PagingResult<SignBestParentMerchantListDTO> selectParentMerchantList() {
        PagingResult<SignBestParentMerchantListDTO> pagingResult = new PagingResult<>();
        List<SignBestParentMerchantListDTO> list = signBestMerchantConfigDalMapper.selectParentMerchantList();
        // Only the items are set, so total and page number keep whatever values a new PagingResult
        // holds.
        pagingResult.setItems(list);
        return pagingResult;
    }
}
