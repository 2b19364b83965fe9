package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.EditToMyBankRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.EnableAndDisableSignedMerchantRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.QueryCsCodeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.RejectMessageRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitFourthStepRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.command.MybankSmsCodeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * MCH_SIGN_MYBANK_MERCHANT(商户入驻-网商银行)
 *
 */
@RequestMapping("/mobilepay-sign-mybank-merchant-application")
public interface SignMyBankMerchantApplication {

    /**
     * 填写商户入驻信息第一步	保存商户信息数据以及所选择的服务商信息到商户入驻表并且生成入驻id
     *
     *
     * @param command 请求商户信息
     */
    @RequestMapping(value = "/submit-first-step", method = RequestMethod.POST)
    void submitFirstStep(SubmitMyBankFirstStepCommand command);
    /**
     * 填写商户入驻信息第二步	保存商户入驻营业点信息
     *
     *
     * @param command 请求商户入驻营业点信息
     */
    @RequestMapping(value = "/submit-second-step", method = RequestMethod.POST)
    boolean submitSecondStep(SubmitMyBankSecondStepCommand command);

    /**
     * 填写商户入驻信息第三步（入驻状态修改为待审核）	请求微信初始化数据接口，完成签约
     *
     *
     * @param command 请求商户入驻营业点信息
     */
    @RequestMapping(value = "/submit-third-step", method = RequestMethod.POST)
    void submitThirdStep(SubmitMyBankThirdStepCommand command);

    /**
     * 填写商户入驻信息第四步	录入商家资料信息
     *
     * @param request 请求商户信息
     */
    @RequestMapping(value = "/submit-fourth-step", method = RequestMethod.POST)
    void submitFourthStep(SubmitFourthStepRequest request);

    /**
     * 信息修改	针对状态为已驳回的商户入驻信息数据进行修改，主要修改数据
     *
     * @param request 请求商户信息
     */
    @RequestMapping(value = "/edit-to-mybank", method = RequestMethod.POST)
    void editToMyBank(EditToMyBankRequest request);

    /**
     * 提交到网商银行（状态将由待提交审核修改为待审核）
     *
     * @param merchantId 请求商户信息
     */
    @RequestMapping(value = "/submit-to-mybank", method = RequestMethod.POST)
    MyBankMerchantResult submitToMyBank(SignMyBankMerchantId merchantId);

    /**
     * 刷新（取得入驻网商银行商户状态，状态处于待审核的可进行刷新）
     *
     * @param merchantId 请求商户信息
     */
    @RequestMapping(value = "/refresh-merchant", method = RequestMethod.POST)
    MyBankMerchantResult refreshMerchant(SignMyBankMerchantId merchantId);

    /**
     * 签约一比多服务商
     * @param merchantId 请求商户信息
     */
    @RequestMapping(value = "/sign-ylb", method = RequestMethod.POST)
    void signYlb(SignMyBankMerchantId merchantId);

    /**
     *驳回信息存储
     */
    @RequestMapping(value = "/reject-message", method = RequestMethod.POST)
    void rejectMessage(RejectMessageRequest request);

    /**
     * 入驻成功启用/禁用商户
     */
    @RequestMapping(value = "/enable-and-disable-signed-merchant", method = RequestMethod.POST)
    void enableAndDisableSignedMerchant(EnableAndDisableSignedMerchantRequest request);

    /**
     * 操作完成之后发送短信
     */
    @RequestMapping(value = "/send-sms", method = RequestMethod.POST)
    void sendSms(MybankSmsCodeRequest request);

    /**
     * 查询并激活入驻成功的最佳支付商户
     */
    @RequestMapping(value = "/get-best-poly-config", method = RequestMethod.POST)
    String getBestPolyConfig(QueryCsCodeRequest request);

}
