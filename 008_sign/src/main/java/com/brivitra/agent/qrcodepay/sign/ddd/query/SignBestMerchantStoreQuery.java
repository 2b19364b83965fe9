/*
 * Serves the store records of one signed merchant, either as a page (optionally filtered by store
 * name) or as a single detail. Rows come from the store mapper. Each resulting DTO is then
 * completed with readable names: the career type through CategoryQuery and the store address
 * through SignedRegionQuery, both queried with SignedType.BEST.value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantStoreMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.common.SignedType;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignBestMerchantStoreDTO;
import com.brivitra.partner.platform.common.basic.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchantStore;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignBestMerchantStoreQuery {

    @Autowired
    private SignBestMerchantStoreMapper signBestMerchantStoreMapper;

    @Autowired
    private CategoryQuery categoryQuery;

    @Autowired
    private SignedRegionQuery signedRegionQuery;

    /**
     * 分页查询商户门店信息
     *
     * @param merchantId 商户id
     * @param page
     * @return 门店信息列表
     */
    public PagingResult<SignBestMerchantStoreDTO> searchStoreList(Long merchantId, Page page) {
        // Page rows and total come from two separate mapper calls. The total counts all stores of
        // the merchant, not just this page.
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPage(merchantId, page);
        Integer total = signBestMerchantStoreMapper.countStoreList(merchantId);
        // Page number and size in the result are copied from the requested page.
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(), page.getPageSize());
        // Each DTO is mutated in place and returned, with two name lookups per row. For example, a
        // page of 10 stores makes 20 lookup calls.
        List<SignBestMerchantStoreDTO> collect = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(collect);
        pr.setTotal(total);
        return pr;
    }

    public PagingResult<SignBestMerchantStoreDTO> searchStoreListWithStoreName(Long merchantId, String storeName, Page page) {
        // Same flow as searchStoreList. storeName goes to both the page query and the count, so
        // the total matches the filter.
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPageWithStoreName(merchantId,
                storeName, page);
        Integer total = signBestMerchantStoreMapper.countStoreListWithStoreName(merchantId, storeName);
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(), page.getPageSize());
        List<SignBestMerchantStoreDTO> collect = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(collect);
        pr.setTotal(total);
        return pr;
    }

    /**
     * 查询翼支付商户门店信息
     * @param id
     * @return
     */
    public SignBestMerchantStoreDTO findBestPayStoreDTODetail(Long id){
        // The commons-lang Validate.notNull throws NullPointerException with this message for a
        // null id, before any database access.
        Validate.notNull(id, "门店id不能为空");
        InSignBestMerchantStore inBestpayMchStore = signBestMerchantStoreMapper.selectByPrimaryKey(id);
        if (inBestpayMchStore == null){
            // An unknown id returns null rather than throwing.
            return null;
        }
        SignBestMerchantStoreDTO dto = new SignBestMerchantStoreDTO();
        // Copies the entity's same-named properties into the new DTO, so careerType and
        // storeAddress are set before the name lookups read them.
        BeanUtils.copyProperties(inBestpayMchStore,dto);
        String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
        String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
        dto.setCareerTypeName(fullName);
        dto.setStoreAddressName(addressName);
        return dto;
    }
}
