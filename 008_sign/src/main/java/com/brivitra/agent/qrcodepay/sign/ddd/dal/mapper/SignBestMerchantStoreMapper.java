/*
 * Pages and counts a merchant's stores, optionally filtered by store name. Each page query pairs
 * with the count that takes the same filter arguments.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.dao.InSignBestMerchantStoreMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignBestMerchantStoreMapper extends InSignBestMerchantStoreMapper{

    /**
     * Unfiltered page of stores for one merchantId; pair it with countStoreList.
     */
    List<SignBestMerchantStoreDTO> searchStoreListByPage(@Param("merchantId") Long merchantId, @Param("page") Page page);

    /**
     * Adds a storeName filter; pair it with countStoreListWithStoreName.
     */
    List<SignBestMerchantStoreDTO> searchStoreListByPageWithStoreName(@Param("merchantId") Long merchantId,
                                                                      @Param("storeName") String storeName, @Param("page") Page page);

    /**
     * Total for the unfiltered page.
     */
    Integer countStoreList(@Param("merchantId") Long merchantId);

    /**
     * Total for the name-filtered page; must get the same storeName as the page call.
     */
    Integer countStoreListWithStoreName(@Param("merchantId") Long merchantId, @Param("storeName") String storeName);
}
