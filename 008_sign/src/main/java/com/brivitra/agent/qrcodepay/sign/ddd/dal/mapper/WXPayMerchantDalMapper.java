/*
 * Declares MyBatis queries for merchant records: a detail lookup, two count-and-page pairs (direct
 * and sub-agent) that bind one condition as "condition", and reading and writing audit messages
 * keyed by the merchant's primary id. It extends InWXPayMerchantMapper, so the inherited methods
 * are available on the same mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantListDTO;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 微信支付商户查询
 */
public interface WXPayMerchantDalMapper extends InWXPayMerchantMapper{


    /**
     * Takes one unannotated Long, so MyBatis binds it as the sole parameter whatever name the SQL
     * uses for it.
     */
    WXPayMerchantInfoDTO selectDetailInfoByMerchantId(Long merchantId);

    /**
     * 条件查询微信支付商户总数
     * @param wxPayMerchantQueryCondition
     * @return
     */
    int selectWXPayMerchantTotal(@Param("condition")WXPayMerchantQueryCondition wxPayMerchantQueryCondition);

    /**
     * 条件查询微信支付商户列表
     * @param wxPayMerchantQueryCondition
     * @return
     */
    List<WXPayMerchantListDTO> selectWXPayMerchantForPage(@Param("condition")WXPayMerchantQueryCondition wxPayMerchantQueryCondition);

    /**
     *
     * 条件查询微信下级商户数目
     * @param wxPayMerchantQueryCondition
     * @return
     */
    int selectSubAgentWXPayMerchantTotal(@Param("condition")WXPayMerchantQueryCondition wxPayMerchantQueryCondition);

    /**
     *  条件查询微信下级商户总列表
     * @param wxPayMerchantQueryCondition
     * @return
     */
    List<WXPayMerchantListDTO> selectSubAgentWXPayMerchantForPage(@Param("condition")WXPayMerchantQueryCondition wxPayMerchantQueryCondition);

    /**
     * 根据微信商户主键id，查询待修改的进件审核批注信息
     * @param wxPayMerchantId
     * @return
     */
    List<WXAuditMsgDTO> selectWXAuditMsgByWXPayMerchantId(Long wxPayMerchantId);

    /**
     * Inserts one audit message row; createTime comes from the caller, not the database, and the
     * int result is the affected row count MyBatis reports.
     */
    int insertWXAuditMsg(@Param("wxPayMerchantId") Long wxPayMerchantId, @Param("managerId") Long managerId,
                         @Param("message") String message, @Param("createTime") Date createTime);
}
