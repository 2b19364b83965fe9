/*
 * Read side of Alipay merchant signing, built on AliPayMerchantDalMapper. The two paging methods
 * run a count statement first and fetch rows only when the count is positive. They wrap the result
 * in a PagingResult sized from the condition. Every other method passes its argument to one mapper
 * statement and returns the result as it comes back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.AliPayMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliMerchantStatusDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantRegionInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付宝签约商户查询: 列表, 详情, 支付宝地区/经营类目, ISV 和驳回原因。
 */
@Service
public class AliPayMerchantQuery {

    @Autowired
    private AliPayMerchantDalMapper aliPayMerchantDalMapper;

    /**
     * The same condition object feeds both the count statement and the row statement, so their
     * filters always agree.
     */
    public PagingResult<AliPayMerchantListDTO> searchForPage(AliPayMerchantQueryCondition condition) {
        PagingResult<AliPayMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int total = aliPayMerchantDalMapper.selectAliPayMerchantTotal(condition);
        List<AliPayMerchantListDTO> list = new ArrayList<>();
        // When the count is zero, setTotal is skipped, no row query runs, and the items stay an
        // empty list.
        if (total > 0) {
            pagingResult.setTotal(total);
            list = aliPayMerchantDalMapper.selectAliPayMerchantForPage(condition);
        }
        pagingResult.setItems(list);
        return pagingResult;
    }

    /**
     * Same count-then-rows flow as searchForPage, using the mapper's sub-agent count and row
     * statements.
     */
    public PagingResult<AliPayMerchantListDTO> searchSubAgentAliPayMerchantForPage(AliPayMerchantQueryCondition condition) {
        PagingResult<AliPayMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int total = aliPayMerchantDalMapper.selectSubAgentAliPayMerchantTotal(condition);
        List<AliPayMerchantListDTO> list = new ArrayList<>();
        if (total > 0) {
            pagingResult.setTotal(total);
            list = aliPayMerchantDalMapper.selectSubAgentAliPayMerchantForPage(condition);
        }
        pagingResult.setItems(list);
        return pagingResult;
    }

    /**
     * Agent and manager ids, when set, restrict the lookup to that agent's / manager's merchants.
     */
    public AliPayMerchantInfoDTO searchInfoById(AliPayAgentQueryMerchantCondition condition) {
        return aliPayMerchantDalMapper.selectAliPayMerchantInfo(condition);
    }

    /**
     * Returns the Alipay regions whose parent id is pId, as a list.
     */
    public List<MerchantRegionInfoDTO> getCityCode(Integer pId) {
        return aliPayMerchantDalMapper.selectAliRegionByParentId(pId);
    }

    /**
     * Returns the name of one Alipay region, looked up by its code.
     */
    public String getCityName(Integer cityCode) {
        return aliPayMerchantDalMapper.selectAliRegionName(cityCode);
    }

    public String getCategoryName(String cateValue) {
        return aliPayMerchantDalMapper.selectAliCategoryName(cateValue);
    }

    /**
     * Returns one category's detail by id; getShopType below lists the children of a parent
     * category id.
     */
    public AliCategoryDetailInfoDTO getCateDetail(String id) {
        return aliPayMerchantDalMapper.selectAliCategoryDetail(id);
    }

    public List<AliCategoryDetailInfoDTO> getShopType(Long pId) {
        return aliPayMerchantDalMapper.selectAliCategoryByParentId(pId);
    }

    public List<AliISVDTO> getISV() {
        return aliPayMerchantDalMapper.selectAliIsvList();
    }

    /**
     * Returns the merchant status DTO for one merchant id.
     */
    public AliMerchantStatusDTO searchInfoByMerchantId(Long merchantId) {
        return aliPayMerchantDalMapper.serchAliMerchantByMerchantId(merchantId);
    }

    /**
     * Returns the rejection reason DTO for one merchant id.
     */
    public RejectReasonDto getRejectReason(Long merchantId) {
        return aliPayMerchantDalMapper.selectAliRejectReason(merchantId);
    }
}
