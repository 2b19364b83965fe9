package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignBestMerSubAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignBestMerchantAuditorCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.SignBestMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerSubAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantAuditorListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignBestMerchantMerchantModeConfigDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignBestMerchantDetailCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryDetailInfoByIdReq;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryDetailMerchantIdReq;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryInByIdReq;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryInByMerchantIdReq;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.SelectMerchantModeConfigMerchantIdReq;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InSignBestMerchant;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @description : 翼支付商户
 */
@RequestMapping("/mobilepay-sign-best-merchant-query")
public interface SignBestMerchantQuery {


    /**
     * 查询商户信息
     * @param queryDetailMerchantIdReq
     * @return
     */
    @RequestMapping(value = "/query-detail-info-by-merchantid", method = RequestMethod.POST)
    SignBestMerchantInfoDTO queryDetailInfoByMerchantId(QueryDetailMerchantIdReq queryDetailMerchantIdReq);


    /**
     * 通过商户id查询入驻信息
     * @param queryInByMerchantIdReq
     * @return
     */
    @RequestMapping(value = "/query-in-by-merchantid", method = RequestMethod.POST)
    InSignBestMerchant queryInByMerchantId(QueryInByMerchantIdReq queryInByMerchantIdReq);



    /**
     * 通过主键id查询代理商入驻信息
     * @param queryInByIdReq
     * @return
     */
    @RequestMapping(value = "/query-in-by-id", method = RequestMethod.POST)
    InSignBestMerchant queryInById(QueryInByIdReq queryInByIdReq);



    /**
     * 查询翼支付列表(代理模式)
     * @param signBestMerchantAuditorCondition 翼支付商户审核人信息
     * @return 翼支付商户列表DTO
     */
    @RequestMapping(value = "/search-sign-bestpay-mch-list", method = RequestMethod.POST)
    PagingResult<SignBestMerchantAuditorListDTO> searchSignBestpayMchList(SignBestMerchantAuditorCondition signBestMerchantAuditorCondition);

    /**
     * 查询翼支付列表--代理商
     * @param signBestMerchantCondition
     * @return
     */
    @RequestMapping(value = "/search-sign-bestpay-mch-list-for-agent", method = RequestMethod.POST)
    PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForAgent(SignBestMerchantCondition signBestMerchantCondition );

    /**
     * 查询翼支付列表--超级管理员
     * @param signBestMerchantCondition
     * @return
     */
    @RequestMapping(value = "/search-sign-bestpay-mch-list-for-manager", method = RequestMethod.POST)
    PagingResult<SignBestMerchantListDTO> searchSignBestpayMchListForManager(SignBestMerchantCondition signBestMerchantCondition );

    /**
     * 查询翼支付列表--子账户
     * @param signBestMerSubAuditorCondition
     * @return
     */
    @RequestMapping(value = "/search-sign-bestpay-mch-list-for-sub-auditor", method = RequestMethod.POST)
    PagingResult<SignBestMerSubAuditorListDTO> searchSignBestpayMchListForSubAuditor(SignBestMerSubAuditorCondition signBestMerSubAuditorCondition);


    /**
     * 通过id查询入驻信息
     * @param queryDetailInfoByIdReq
     * @return
     */
    @RequestMapping(value = "/query-detail-info-by-id", method = RequestMethod.POST)
    SignBestMerchantInfoDTO queryDetailInfoById(QueryDetailInfoByIdReq queryDetailInfoByIdReq);



    /**
     * 查询商户信息--进件成功的翼支付商户信息
     * @param signBestMerchantDetailCondition
     * @return
     */
    @RequestMapping(value = "/query-detail-info-by-id-for-agent", method = RequestMethod.POST)
    SignBestMerchantInfoDTO queryDetailInfoByIdForAgent(SignBestMerchantDetailCondition signBestMerchantDetailCondition);

    /**
     * 查询商户信息--进件成功的翼支付商户信息--厂商
     * @param signBestMerchantDetailCondition
     * @return
     */
    @RequestMapping(value = "/query-detail-info-by-id-for-manager", method = RequestMethod.POST)
    SignBestMerchantInfoDTO queryDetailInfoByIdForManager(SignBestMerchantDetailCondition signBestMerchantDetailCondition);

    /**
     * 通过merchantId查询翼支付配置-(商户)模式
     * @param selectMerchantModeConfigMerchantIdReq
     * @return
     */
    @RequestMapping(value = "/select-merchant-mode-config-by-merchantid", method = RequestMethod.POST)
    SignBestMerchantMerchantModeConfigDTO selectMerchantModeConfigByMerchantId(SelectMerchantModeConfigMerchantIdReq selectMerchantModeConfigMerchantIdReq);
}
