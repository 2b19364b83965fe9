package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SettlementAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.UploadFileNewCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.WxSignSettlementDTO;

/**
 * Sign-up operations for WeChat Pay merchants. The two refresh methods check the same sign-up
 * status, keyed either by applyment id or by business code, and return a boolean. Settlement
 * accounts are read by out request number but changed by merchant id.
 */
public interface WxSignMerchantService {


    /**
     * 微信上传文件
     * @param wxUploadFileCommand
     * @return
     */
    UploadFileDTO wxUploadFile(UploadFileNewCondition wxUploadFileCommand);

    /**
     * 查询商户入驻状态
     *
     * @param merchantId
     * @param applymentId 申请验证码和业务申请编号，两个选一个
     * @return
     */
    boolean refreshApplymentByApplymentId(Long merchantId, String applymentId);

    /**
     * 查询商户入驻状态
     *
     * @param merchantId
     * @param businessCode 业务申请编号
     * @return
     */
    boolean refreshApplymentByBusinessCode(Long merchantId , String businessCode);

    /**
     * 查询商家结算账户
     * @param outRequestNo
     * @return
     */
    WxSignSettlementDTO findSettlementAccount(String outRequestNo);

    /**
     * 修改商家结算账户
     * @param merchantId
     * @param settlementAccount
     */
    void modifySettlementAccount(Long merchantId, SettlementAccount settlementAccount);

    /**
     * 查询微信公众号签约链接
     * @param merchantId
     * @return
     */
    WXPayMerchant findSignurl(Long merchantId);

}
