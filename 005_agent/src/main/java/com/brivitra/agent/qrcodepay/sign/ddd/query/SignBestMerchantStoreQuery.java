/*
 * Serves paged store lists and single-store detail for one merchant, reading rows through
 * SignBestMerchantStoreMapper and then turning each store's stored category code and address code
 * into readable full names. Both list methods run a page query and a separate count query with the
 * same inputs. They then fill a PagingResult with the page number and size taken from the caller's
 * Page. Name resolution goes through CategoryQuery and SignedRegionQuery, with SignedType.BEST
 * passed to each.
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

/**
 * 翼支付商户门店查询
 */
@Deprecated
@Component
public class SignBestMerchantStoreQuery {
    @Autowired
    private SignBestMerchantStoreMapper signBestMerchantStoreMapper;
    @Autowired
    private CategoryQuery categoryQuery;
    @Autowired
    private SignedRegionQuery signedRegionQuery;

    /**
     * 翼支付商户下门店列表
     *
     * @param merchantId
     * @param page
     * @return
     */
    public PagingResult<SignBestMerchantStoreDTO> searchStoreList(Long merchantId, Page page) {
        // The mapper returns only the requested page; the total below comes from a separate count
        // over this merchant's stores, not from the size of this list.
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPage(merchantId, page);
        Integer total = signBestMerchantStoreMapper.countStoreList(merchantId);
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(), page.getPageSize());
        // Each DTO is changed in place: the careerType code resolves to careerTypeName and the
        // storeAddress code to storeAddressName, and the stream collects those same objects.
        List<SignBestMerchantStoreDTO> dtos = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(dtos);
        pr.setTotal(total);
        return pr;
    }

    /**
     * 模糊搜索门店列表
     * @param merchantId 商户id
     * @param storeName 门店名称
     * @param page
     * @return
     */
    public PagingResult<SignBestMerchantStoreDTO> searchStoreListWithStoreName(Long merchantId, String storeName, Page page) {
        // Same flow as searchStoreList, except that both the page query and the count receive
        // storeName, so the two are filtered by the same inputs.
        List<SignBestMerchantStoreDTO> storeDTOS = signBestMerchantStoreMapper.searchStoreListByPageWithStoreName(merchantId,storeName,page);
        Integer total = signBestMerchantStoreMapper.countStoreListWithStoreName(merchantId,storeName);
        PagingResult<SignBestMerchantStoreDTO> pr = new PagingResult<>(page.getPageNumber(), page.getPageSize());
        List<SignBestMerchantStoreDTO> dtos = storeDTOS.stream().map(dto -> {
            String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
            String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
            dto.setCareerTypeName(fullName);
            dto.setStoreAddressName(addressName);
            return dto;
        }).collect(Collectors.toList());
        pr.setItems(dtos);
        pr.setTotal(total);
        return pr;
    }

    /**
     * 翼支付商户下门店详情
     *
     * @param id 门店主键id
     * @return
     */
    public SignBestMerchantStoreDTO findBestPayStoreDTODetail(Long id) {
    	// A null id fails here with the given message before any database access; commons-lang3
    	// throws NullPointerException in that case.
    	Validate.notNull(id, "门店id不能为空");
        InSignBestMerchantStore inBestpayMchStore = signBestMerchantStoreMapper.selectByPrimaryKey(id);
        // An unknown id yields null rather than an exception, so callers must check the result.
        if (inBestpayMchStore == null) {
            return null;
        }
        SignBestMerchantStoreDTO dto = new SignBestMerchantStoreDTO();
        // Copies properties with matching names and compatible types from the entity to the DTO;
        // the two name fields set below are filled from the copied codes.
        BeanUtils.copyProperties(inBestpayMchStore, dto);
        //转化行业经营类目
        String fullName = categoryQuery.queryFullName(dto.getCareerType(), SignedType.BEST.value);
        //转化门店所在地
        String addressName = signedRegionQuery.queryFullName(dto.getStoreAddress(), SignedType.BEST.value);
        dto.setCareerTypeName(fullName);
        dto.setStoreAddressName(addressName);
        return dto;
    }
}
