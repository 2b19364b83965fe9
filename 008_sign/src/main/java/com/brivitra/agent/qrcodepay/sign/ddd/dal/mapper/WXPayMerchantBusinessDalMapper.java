package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessProrataCountDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantOrderStatisticsDTO;

import java.util.List;

/**
 * 微信、支付宝商户业务明细
 */
public interface WXPayMerchantBusinessDalMapper {

    /**
     * 微信查询下级代理商的业务明细总数
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    int searchAgentBusinessCount(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询下级代理商的业务明细列表
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    List<WXPayMerchantBusinessDTO> searchAgentBusiness(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询下级代理商的业务明细比例配置
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    WXPayMerchantBusinessProrataCountDTO getAgentBusinessProrataCount(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询下级商户的业务明细总数
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    int searchSubAgentBusinessCount(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询下级商户的业务明细
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    List<WXPayMerchantBusinessDTO> searchSubAgentBusiness(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询下级商户的业务明细比例配置
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    WXPayMerchantBusinessProrataCountDTO getSubAgentBusinessProrataCount(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询商户的业务明细总数
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    int searchBusinessCount(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询商户的业务明细列表
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    List<WXPayMerchantOrderDTO> searchBusiness(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);

    /**
     * 微信查询商户的业务明细统计
     * @param wxPayMerchantBusinessQueryCondition
     * @return
     */
    WXPayMerchantOrderStatisticsDTO statisticsBusiness(WXPayMerchantBusinessQueryCondition wxPayMerchantBusinessQueryCondition);
}
