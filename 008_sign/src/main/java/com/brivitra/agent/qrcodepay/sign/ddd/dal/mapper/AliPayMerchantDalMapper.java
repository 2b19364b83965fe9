/*
 * Declares the MyBatis queries for the Alipay merchant screens, on top of what
 * InAliPayMerchantMapper already provides. The list views use pairs of calls: a total count and a
 * page query that take the same AliPayMerchantQueryCondition, in one pair for the agent's own
 * merchants and one for sub-agents. The caller should pass the same condition to both calls so the
 * total matches the rows paged. The remaining methods are single lookups: merchant detail, region
 * names and children, category names and children, the ISV list and a merchant's reject reason.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayAgentQueryMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AliPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliCategoryDetailInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantRegionInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliMerchantStatusDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliPayMerchantListDTO;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AliPayMerchantDalMapper extends InAliPayMerchantMapper {
    /**
     * 查询支付宝商户列表总条数
     * @param condition
     * @return
     */
    int selectAliPayMerchantTotal(@Param("condition") AliPayMerchantQueryCondition condition);

    /**
     * 支付宝商户列表分页查询
     * @param condition
     * @return
     */
    List<AliPayMerchantListDTO> selectAliPayMerchantForPage(@Param("condition") AliPayMerchantQueryCondition condition);


    /**
     * 子代理商查询
     * @param condition
     * @return
     */
    int selectSubAgentAliPayMerchantTotal(@Param("condition") AliPayMerchantQueryCondition condition);

    /**
     * 子代理商支付宝商户列表分页查询
     * @param condition
     * @return
     */
    List<AliPayMerchantListDTO> selectSubAgentAliPayMerchantForPage(@Param("condition") AliPayMerchantQueryCondition condition);


    /**
     * 查询商户支付宝授权信息
     * @param merchantId
     * @return AliMerchantStatusDTO
     */
    AliMerchantStatusDTO serchAliMerchantByMerchantId(Long merchantId);

    /**
     * MyBatis returns null when no row matches and throws if the statement yields more than one
     * row, so the condition must narrow the result to a single merchant.
     */
    AliPayMerchantInfoDTO selectAliPayMerchantInfo(@Param("condition") AliPayAgentQueryMerchantCondition condition);

    /**
     * Returns an empty list, not null, when no region has the given pId, so callers can iterate
     * without a null check.
     */
    List<MerchantRegionInfoDTO> selectAliRegionByParentId(@Param("pId") Integer pId);

    /**
     * Resolves an Integer region code to its name; null when the code matches no row.
     */
    String selectAliRegionName(@Param("code") Integer code);

    /**
     * Unlike the region lookup, this key is a String value, so callers pass the category value as
     * text, not as a number.
     */
    String selectAliCategoryName(@Param("value") String value);

    /**
     * The id is a String here, while selectAliCategoryByParentId takes a Long pId, so walking the
     * category tree means converting between the two types.
     */
    AliCategoryDetailInfoDTO selectAliCategoryDetail(@Param("id") String id);

    /**
     * Returns an empty list when the Long pId has no child categories.
     */
    List<AliCategoryDetailInfoDTO> selectAliCategoryByParentId(@Param("pId") Long pId);

    /**
     * Takes no filter, so every call returns the whole ISV list the statement selects.
     */
    List<AliISVDTO> selectAliIsvList();

    /**
     * Single-row result keyed by merchantId: null when none is stored, and an exception if the
     * statement returns several rows.
     */
    RejectReasonDto selectAliRejectReason(@Param("merchantId") Long merchantId);
}
