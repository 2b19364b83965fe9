package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.application.request.CommonOrderReq;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantFreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantResultQueryRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUnfreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUpdateRequest;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.request.MybankSendSmsCodeRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import com.brivitra.polypay.mybank.response.MyBankMerchantResultQueryResponse;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import com.brivitra.polypay.mybank.response.MybankCommonPayOrderResponse;
import com.brivitra.polypay.mybank.response.MybankSendSmsCodeResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  多渠道网商银行
 *
 */
@RequestMapping("/mybank-outnet-application")
@RestController
public interface SignMyBankOutNetApplication {

    /**
     * 网商银行商户入网信息提交接口
     */
    @RequestMapping(value = "/applysubmit", method = RequestMethod.POST)
    MyBankMerchantApplyResponse mybankApplySubmit(MyBankMerchantApplyRequest request);

    /**
     * 商户信息修改
     */
    @RequestMapping(value = "/updateapply", method = RequestMethod.POST)
    GenerateResponse mybankUpdateApply(MyBankMerchantUpdateRequest request);

    /**
     * 附件上传
     */
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    MyBankUploadAttachmentResponse upload(MyBankUploadAttachmentRequest request);

    /**
     * 审核结果查询
     */
    @RequestMapping(value = "/queryresult", method = RequestMethod.POST)
    MyBankMerchantResultQueryResponse queryMyBankResult(MyBankMerchantResultQueryRequest request);

    /**
     * 网商银行商户发送手机验证码
     */
    @RequestMapping(value = "/sendsmscode", method = RequestMethod.POST)
    MybankSendSmsCodeResponse sendMybankSmsCode(MybankSendSmsCodeRequest request);

    /**
     * 商户解冻
     */
    @RequestMapping(value = "/unfreeze", method = RequestMethod.POST)
    GenerateResponse unfreeze(MyBankMerchantUnfreezeRequest request);

    /**
     * 商户冻结
     */
    @RequestMapping(value = "/freeze", method = RequestMethod.POST)
    GenerateResponse freeze(MyBankMerchantFreezeRequest request);

    /**
     * 网商银行统一下单
     */
    @RequestMapping(value = "/preorder", method = RequestMethod.POST)
    MybankCommonPayOrderResponse commonOrder(CommonOrderReq request);

}
