package com.brivitra.agent.product.ddd.application;

import com.alipay.api.AlipayApiException;
import com.brivitra.agent.product.ddd.application.command.ScenicAppletInfoCommand;
import com.brivitra.agent.product.ddd.application.command.WXAppletPaySwitchUpdateCommand;
import com.brivitra.agent.product.ddd.application.dto.WxAppletResult;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationAuditCallBackRequest;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationFctRejectAppRequest;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationIdPaySwitchRequest;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationIdRequest;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationVerifyAliRequest;
import com.brivitra.agent.product.ddd.application.request.ProductApplicationoffCheckRequest;
import com.brivitra.agent.product.ddd.domain.model.ScenicAppletId;
import com.brivitra.agent.product.ddd.domain.service.dto.ScenicAppletOperateResult;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 商户应用模块服务
 */
@RequestMapping(value = "/business-product-application")
public interface ProductApplication {
    /**
     * 进行无需提交资料直接进入ISV发起上架审核
     * 注：1 商户基本信息 2 无需上传资料类开发产品信息 3 商户支付接入(服务商svid+appid) 4 选填服务类产品已开通 5 易生平台审核
     *
     * @param productApplicationIdRequest
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/operter-check", method = RequestMethod.POST)
    public void operterCheck(ProductApplicationIdRequest productApplicationIdRequest);

    /**
     * 进行商户是否无需提交资料的判断
     *
     * @param productApplicationoffCheckRequest
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/official-check", method = RequestMethod.POST)
    void officialCheck(ProductApplicationoffCheckRequest productApplicationoffCheckRequest);

    /**
     * ISV平台上架商户可用状态
     *
     * @param productApplicationIdRequest
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/enable", method = RequestMethod.POST)
    public void enable(ProductApplicationIdRequest productApplicationIdRequest);

    /**
     * 上架商户进行微信审核
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/wx-check", method = RequestMethod.POST)
    public int wxCheck(ProductApplicationIdRequest productApplicationIdRequest);

    /**
     * ISV发布审核通过的商户资料
     *
     * @param productApplicationIdPaySwitchRequest
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/invoke-release", method = RequestMethod.POST)
    public int invokeRelease(ProductApplicationIdPaySwitchRequest productApplicationIdPaySwitchRequest);

    /**
     * 重置审核流程为第一步商户更新资料
     *
     * @param request
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/reset-deploy", method = RequestMethod.POST)
    void resetDeploy(ProductApplicationIdRequest request);

    /**
     * ISV异步回调
     *
     * @param productApplicationAuditCallBackRequest
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/audit-call-back", method = RequestMethod.POST)
    public int auditCallback(ProductApplicationAuditCallBackRequest productApplicationAuditCallBackRequest);

    /**
     * 在线提交审核小程序
     *
     * @param request 请求参数
     * @return
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/wx-applet-submit-audit", method = RequestMethod.POST)
    WxAppletResult wxAppletSubmitAudit(ProductApplicationIdRequest request);

    /**
     * 切换小程序支付开通状态
     *
     * @param command
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/update-pay-switch", method = RequestMethod.POST)
    void updatePaySwitch(WXAppletPaySwitchUpdateCommand command);

    /**
     * 提交景区小程序申请
     *
     * @param command 命令
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/submit-applet-information", method = RequestMethod.POST)
    void submitAppletInformation(ScenicAppletInfoCommand command);

    /**
     * 提交审核之后调用易生提供的接口，接入账号信息入库
     *
     * @param merchantId 商户id
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/submit-to-isv-audit", method = RequestMethod.POST)
    void submitToIsvAudit(MerchantId merchantId);

    /**
     * 易生结果推送驳回
     *
     * @param request 参数
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/fct-reject-applet", method = RequestMethod.POST)
    void fctRejectApplet(ProductApplicationFctRejectAppRequest request);

    /**
     * 提交支付宝小程序审核
     *
     * @param scenicAppletId id
     */
    @RequestMapping(value = "/submit-to-ali-audit", method = RequestMethod.POST)
    void submitToAliAudit(ScenicAppletId scenicAppletId) throws AlipayApiException;

    /**
     * 刷新支付宝小程序审核状态
     *
     * @param scenicAppletId id
     * @return 结果
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/refresh-ali-audit", method = RequestMethod.POST)
    ScenicAppletOperateResult refreshAliAudit(ScenicAppletId scenicAppletId) throws AlipayApiException;

    /**
     * 部署小程序
     *
     * @param scenicAppletId id
     * @return 是否成功
     */
    @Transactional(rollbackFor = Throwable.class)
    @RequestMapping(value = "/depoly-applet", method = RequestMethod.POST)
    ScenicAppletOperateResult depolyApplet(ScenicAppletId scenicAppletId) throws AlipayApiException;

    /**
     * 校验支付宝小程序基本信息
     *
     * @param request 参数
     * @return boolean true 成功
     */
    @RequestMapping(value = "/verify-ali-appinfo", method = RequestMethod.POST)
    boolean verifyAliAppInfo(ProductApplicationVerifyAliRequest request);
}
