/*
 * Drives the review and rollout of products that merchants apply for. A manual check passes or
 * fails a ProductAudit, always stores an audit message, grants the product to the merchant on a
 * pass, and for the two mini-program products queues a WeChat publish record. The mini-program
 * steps (submit, query, release, redeploy, audit callback) each resolve ProductAudit, then
 * WxAppletPublish, then WxApplet by merchant and product id before handing off to
 * WxAppletDomainService. Pay-switch changes are written both to the applet row and to a Redis JSON
 * snapshot. Invoice audits fetch merchant tax details from an external invoice service and forward
 * them through the tax client before the audit is passed.
 */
package com.brivitra.agent.product.ddd.domain.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.brivitra.agent.product.ddd.domain.model.MerchantUseProduct;
import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditId;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditMsg;
import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.product.ddd.domain.model.WxApplet;
import com.brivitra.agent.product.ddd.domain.model.WxAppletPublish;
import com.brivitra.agent.product.ddd.domain.repository.MerchantUseProductRepository;
import com.brivitra.agent.product.ddd.domain.repository.ProductAuditMsgRepository;
import com.brivitra.agent.product.ddd.domain.repository.ProductAuditRepository;
import com.brivitra.agent.product.ddd.domain.repository.WxAppletPublishRepository;
import com.brivitra.agent.product.ddd.domain.repository.WxAppletRepository;
import com.brivitra.agent.product.ddd.domain.service.command.InvoiceEnable;
import com.brivitra.agent.product.ddd.domain.service.command.ProductCheck;
import com.brivitra.agent.product.ddd.domain.service.command.SubmitInvoiceAudit;
import com.brivitra.agent.product.ddd.domain.service.dto.InvoiceApplyInfo;
import com.brivitra.agent.product.ddd.domain.service.dto.WxAppletCheckResult;
import com.brivitra.agent.product.ddd.domain.service.exception.ProductNoExitException;
import com.brivitra.agent.product.ddd.domain.service.exception.WxAppletAuditDisableException;
import com.brivitra.agent.product.ddd.domain.service.exception.WxAppletDeployException;
import com.brivitra.agent.product.ddd.domain.service.exception.WxAppletNoAuditException;
import com.brivitra.agent.product.ddd.domain.service.exception.WxAppletReDeployException;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.commons.HttpUtils;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.commons.UrlUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polytax.request.InvoiceApplyRequest;
import com.brivitra.polytax.utils.PolyTaxModelClient;
import com.brivinia.partner.platform.model.AgentWXAppletToken;
import com.brivinia.partner.platform.service.applet.AgentWXAppletTokenService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ProductDomainService {

    private static final Logger log = LoggerFactory.getLogger(ProductDomainService.class);

    @Autowired
    private ProductAuditRepository productAuditRepository;
    @Autowired
    private ProductAuditMsgRepository productAuditMsgRepository;
    @Autowired
    private MerchantUseProductRepository merchantUseProductRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private WxAppletPublishRepository wxAppletPublishRepository;
    @Autowired
    private WxAppletRepository wxAppletRepository;
    @Autowired
    private WxAppletDomainService wxAppletService;
    @Autowired
    private AgentWXAppletTokenService agentWXAppletTokenService;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private UploadFileService uploadFileService;

    @Autowired
    private Environment env;
    /**
     * Base URL of the invoice service; it defaults to empty, and submitInvoiceAudit refuses to
     * approve while it is empty.
     */
    @Value("${invoice.api.domain:}")
    public String invoiceApi;
    /**
     * Application id and secret for the tax client. submitInvoiceAudit puts the id into every
     * InvoiceApplyRequest and uses the secret to build a PolyTaxModelClient for each call.
     */
    @Value("${poly.pay.customer.appid:''}")
    public String polyPayAppId;
    @Value("${poly.pay.customer.secret:''}")
    public String appSecret;

    private static final Long ORDERONLINE_PRO_ID = 11l;//微点单产品id
    private static final Long MEMBER_H5_PRO_ID = 16l;//会员(H5)产品id

    /**
     * Runs in one transaction, so the audit update, the audit message, the merchant-use record and
     * the publish record are committed or rolled back together. The managerId is stored on both
     * the message and the merchant-use record.
     */
    @Transactional
    public void officialCheck(ProductCheck productCheck, Long managerId) {
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(productCheck.getId()));
        if (productAudit != null){
            // Only a status equal to AUDIT_SUCCESS passes; any other value, including a null
            // status, fails the audit.
            if (productCheck.getStatus() != null && productCheck.getStatus().byteValue() == ProductAudit.Status.AUDIT_SUCCESS.value){
                productAudit.checkPass();
            }else{
                productAudit.checkFail();
            }
            productAuditRepository.update(productAudit);

            //新增审核记录
            ProductAuditMsg productAuditMsg = new ProductAuditMsg(new MerchantId(productAudit
                    .getMerchantId().getId()),new ProductAuditId(productAudit.getId().getId()),new ManagerId(managerId),
                    productCheck.getDescription());
            productAuditMsgRepository.save(productAuditMsg);

            // The same test is repeated here so that only a passed audit grants the product to the
            // merchant.
            if (productCheck.getStatus() != null && productCheck.getStatus().byteValue() == ProductAudit.Status.AUDIT_SUCCESS.value) {
                Merchant merchant = merchantRepository.fromId(new MerchantId(productAudit.getMerchantId().getId()));

                // The merchant's agent and parent agent are copied onto the usage record, and its
                // three date fields all get the current time.
                MerchantUseProduct merchantUseProduct = new MerchantUseProduct(new MerchantId(productAudit
                        .getMerchantId().getId()), new ProductId(productAudit.getProductId().getId()),
                        new ManagerId(managerId), new AgentId(merchant.getAgentId().getId()),
                        new AgentId(merchant.getPAgentId().getId()), new Date(),
                        new Date(), new Date());
                merchantUseProductRepository.save(merchantUseProduct);

            }

            Long productId = productAudit.getProductId().getId();
            // This branch checks only the product id, not the result, so a publish record is
            // queued for products 11 and 16 after a pass and after a fail alike.
            if (ORDERONLINE_PRO_ID.equals(productId) || MEMBER_H5_PRO_ID.equals(productId)) {
                //审核通过，下次小程序审核
                wxAppletPublishRepository.auditSuccessAfterAdd(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
            }

        }else{
            throw new ProductNoExitException();
        }
    }

    /**
     * Returns the code from WxAppletDomainService.invokeQueryAuditResult unchanged. Each missing
     * link raises its own exception: no audit gives ProductNoExitException, no publish record
     * gives WxAppletDeployException, and no applet gives WxAppletNoAuditException.
     */
    @Transactional
    public int wxCheck(Long id) {

        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));

        if (productAudit == null){
            throw new  ProductNoExitException();
        }

        // The publish record is found by the audit's merchant and product ids, and the applet is
        // then found by the publish record's ids, which hold the same pair.
        WxAppletPublish wxAppletPublish = wxAppletPublishRepository.find(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
        if (wxAppletPublish == null) {
            throw new WxAppletDeployException();
        }

        WxApplet wxApplet = wxAppletRepository.find(wxAppletPublish.getMerchantId().getId(), wxAppletPublish.getProductId().getId());
        if (wxApplet == null) {
            throw new WxAppletNoAuditException();
        }else if(wxApplet.getStatus() == WxApplet.Status.DISABLE) {
            throw new WxAppletAuditDisableException();
        }

        return wxAppletService.invokeQueryAuditResult(wxAppletPublish,wxApplet);

    }

    /**
     * Uses the same lookup chain and guards as wxCheck, then returns the domain service's submit
     * result without changes.
     */
    @Transactional
    public WxAppletCheckResult wxAppletSubmitAudit(Long id) {

        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));
        if (productAudit == null){
            throw new  ProductNoExitException();
        }

        WxAppletPublish wxAppletPublish = wxAppletPublishRepository.find(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
        if (wxAppletPublish == null) {
            throw new WxAppletDeployException();
        }

        WxApplet wxApplet = wxAppletRepository.find(wxAppletPublish.getMerchantId().getId(), wxAppletPublish.getProductId().getId());
        if (wxApplet == null) {
            throw new WxAppletNoAuditException();
        }else if(wxApplet.getStatus() == WxApplet.Status.DISABLE) {
            throw new WxAppletAuditDisableException();
        }

        WxAppletCheckResult wxAppletResult = wxAppletService.invokeSubmitAudit(wxAppletPublish, wxApplet);

        return wxAppletResult;
    }

    /**
     * The pay switch is stored only when the release returns 0. A paySwitch of 1 is saved as 1 and
     * any other number as 0; for example, 2 becomes 0.
     */
    @Transactional
    public int invokeRelease(Long id, Integer paySwitch) {
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));
        if (productAudit == null){
            throw new  ProductNoExitException();
        }

        WxAppletPublish wxAppletPublish = wxAppletPublishRepository.find(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
        if (wxAppletPublish == null) {
            throw new WxAppletDeployException();
        }

        WxApplet wxApplet = wxAppletRepository.find(wxAppletPublish.getMerchantId().getId(), wxAppletPublish.getProductId().getId());
        if (wxApplet == null) {
            throw new WxAppletNoAuditException();
        }else if(wxApplet.getStatus() == WxApplet.Status.DISABLE) {
            throw new WxAppletAuditDisableException();
        }

        int r = wxAppletService.invokeRelease(wxAppletPublish, wxApplet);

        if (0 == r) {
            // The token carries only the applet id and the pay switch, so the update is keyed by
            // that id.
            AgentWXAppletToken newToken = new AgentWXAppletToken();
            newToken.setId(wxApplet.getId().getId());
            newToken.setPaySwitch(1 == paySwitch ? 1 : 0);
            agentWXAppletTokenService.updateByIdSelective(newToken);
        }

        return r;
    }

    /**
     * 重新部署
     * @param productAuditId
     */
    @Transactional
    public void resetDeploy(Long productAuditId){
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(productAuditId));
        if (productAudit == null){
            throw new  ProductNoExitException();
        }

        WxAppletPublish wxAppletPublish = wxAppletPublishRepository.find(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
        if (wxAppletPublish == null) {
            throw new WxAppletDeployException();
        }

        if(!Objects.equals(WxAppletPublish.Status.AUDIT_FAILURE, wxAppletPublish.getStatus())){
            //状态有误
            throw new WxAppletReDeployException();
        }

        wxAppletPublish.updateStatus(WxAppletPublish.Status.NO_DEPLOY);
        wxAppletPublishRepository.update(wxAppletPublish);
    }

    public int auditCallback(String appid, boolean success, String reason) {

        WxApplet wxApplet = wxAppletRepository.findByAppid(appid);
        if (wxApplet != null) {

            WxAppletPublish wxAppletPublish = wxAppletPublishRepository.find(wxApplet.getMerchantId().getId(), wxApplet.getProductId().getId());
            if (wxAppletPublish != null) {

                // A failed audit stores the reason given, while a successful one clears the stored
                // audit info by writing null.
                wxAppletPublish.updateStatus(success ? WxAppletPublish.Status.AUDIT_SUCCESS : WxAppletPublish.Status.AUDIT_FAILURE);
                wxAppletPublish.updateAuditInfo(success ? null : reason);
                wxAppletPublishRepository.update(wxAppletPublish);

                // Only success triggers a follow-up query, whose code is returned; a failure
                // returns 0 after saving.
                if (success) {
                    //通知成功后主动查询审核结果
                    return wxAppletService.invokeQueryAuditResult(wxAppletPublish, wxApplet);
                }
            }
        }

        return 0;
    }

    public void updatePaySwitch(Long id, Integer paySwitch) {
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));
        if (productAudit == null){
            throw new  ProductNoExitException();
        }

        WxApplet wxApplet = wxAppletRepository.find(productAudit.getMerchantId().getId(), productAudit.getProductId().getId());
        if (wxApplet == null) {
            throw new WxAppletNoAuditException();
        }

        wxApplet.updatePaySwitch(paySwitch);
        wxAppletRepository.update(wxApplet);

        // Copies every applet field into a token, converting the status to its stored value, so
        // that the cached JSON is a full snapshot and not just the changed flag.
        AgentWXAppletToken token = new AgentWXAppletToken();
        token.setMerchantId(wxApplet.getMerchantId().getId());
        token.setProductId(wxApplet.getProductId().getId());
        token.setPaySwitch(paySwitch);
        token.setStatus(wxApplet.getStatus().getValue());
        token.setAuthorizerRefreshToken(wxApplet.getAuthorizerRefreshToken());
        token.setAuthorizerSecret(wxApplet.getAuthorizerSecret());
        token.setAuthorizerAppid(wxApplet.getAuthorizerAppid());
        token.setId(wxApplet.getId().getId());
        token.setCreateTime(wxApplet.getCreateTime());
        token.setUpdateTime(wxApplet.getUpdateTime());
        token.setQrcodeUrl(wxApplet.getQrcodeUrl());
        token.setUserName(wxApplet.getUserName());
        // The key joins merchant and product id; for example, merchant 5 and product 11 give
        // "wx_applet_token-5-11". The value is written without an expiry.
        redisTemplate.opsForValue().set("wx_applet_token-" + token.getMerchantId() + "-" + token.getProductId(), JacksonUtils.toJson(objectMapper, token));
    }
    /**
     * A status of 0 rejects the application. Any other value, null included, takes the approval
     * path, which passes the audit only after the tax service accepts the request.
     */
    public void submitInvoiceAudit(SubmitInvoiceAudit submitInvoiceAudit) throws Exception {

        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(submitInvoiceAudit.getProductAuditId()));
        if (Objects.isNull(productAudit)){
            throw new BaseException("","参数有误");
        }
        // A rejection updates the audit and saves a message with the reject reason, without
        // calling any external service.
        if (Objects.equals(submitInvoiceAudit.getStatus(),0L)){
            productAudit.checkFail();
            productAuditRepository.update(productAudit);

            //新增审核记录
            ProductAuditMsg auditMsg = new ProductAuditMsg(new MerchantId(productAudit
                    .getMerchantId().getId()),new ProductAuditId(productAudit.getId().getId()),new ManagerId(submitInvoiceAudit.getManagerId()),
                    submitInvoiceAudit.getRejectReason(),new Date(),new Date());
            productAuditMsgRepository.save(auditMsg);

        }else {
            Merchant merchant = merchantRepository.fromId(new MerchantId(productAudit.getMerchantId().getId()));

            // Approval stops before any remote call when the base URL is empty or its connection
            // test returns 404.
            if (StringUtils.isEmpty(invoiceApi) || UrlUtils.testWsdlConnection(invoiceApi) == 404){
                throw new BaseException("500001","发票服务运行异常,请稍后再试");
            }
            // The merchant's flagId selects the invoice record in the query string and is also
            // sent to the tax service as the merchant number; the POST body is empty.
            JSONObject jsonobject = JSONObject.parseObject(HttpUtils.post(invoiceApi + "/api/invoice-apply/info?merchantNum="+merchant.getFlagId(),
                    ""));
            // When the info call does not report success, an error is raised, nothing is sent and
            // the audit keeps its current status.
            if (jsonobject == null || !Boolean.TRUE.equals(jsonobject.getBoolean("success"))){
                throw new BaseException("","请求失败");
            }
            if (jsonobject.getBoolean("success")){
                // The "data" field of the response is mapped onto InvoiceApplyInfo, whose
                // tax-disk, seller and bank details fill most of the request below.
                InvoiceApplyInfo invoiceApplyInfo = JSON.parseObject(jsonobject.getString("data"),InvoiceApplyInfo.class);

                //构造请求参数
                InvoiceApplyRequest merchantApplyRequest = new InvoiceApplyRequest();
                merchantApplyRequest.setCallBackUrl("localhost:8080");
                merchantApplyRequest.setAppId(polyPayAppId);
                merchantApplyRequest.setMerchantName(merchant.getName());
                merchantApplyRequest.setMerchantNum(merchant.getFlagId());
                merchantApplyRequest.setContact(merchant.getCategory());
                merchantApplyRequest.setMerchantPhone(merchant.getContact().getMobilePhone());
                merchantApplyRequest.setDeviceType(invoiceApplyInfo.getDeviceType());
                merchantApplyRequest.setTaxDiskNo(invoiceApplyInfo.getTaxDiskNo());
                merchantApplyRequest.setTaxDiskKey(invoiceApplyInfo.getTaxDiskKey());
                merchantApplyRequest.setTaxDiskPassword(invoiceApplyInfo.getTaxDiskPassword());
                merchantApplyRequest.setDepositType(invoiceApplyInfo.getDepositType());
                merchantApplyRequest.setProvinceCode(invoiceApplyInfo.getProvinceCode());
                merchantApplyRequest.setSellerTaxName(invoiceApplyInfo.getSellerTaxName());
                merchantApplyRequest.setSellerTaxNo(invoiceApplyInfo.getSellerTaxNo());
                merchantApplyRequest.setTaxBureau(invoiceApplyInfo.getTaxBureau());
                merchantApplyRequest.setSellerPerson(invoiceApplyInfo.getSellerPerson());
                merchantApplyRequest.setMobilePhone(invoiceApplyInfo.getMobilePhone());
                merchantApplyRequest.setEmail(invoiceApplyInfo.getEmail());
                merchantApplyRequest.setIndustryNumber(invoiceApplyInfo.getIndustryNumber());
                merchantApplyRequest.setGoodsNumber(invoiceApplyInfo.getGoodsNumber());
                merchantApplyRequest.setAccountBank(invoiceApplyInfo.getAccountBank());
                merchantApplyRequest.setAccountNumber(invoiceApplyInfo.getAccountNumber());
                merchantApplyRequest.setAddress(invoiceApplyInfo.getAddress());
                merchantApplyRequest.setCrossNumber(invoiceApplyInfo.getCrossNumber());
                merchantApplyRequest.setTaxpayerTypeNumber(invoiceApplyInfo.getTaxpayerTypeNumber());

                // A new client is built with the configured secret on each approval, and execute
                // sends the assembled request.
                PolyTaxModelClient polyTaxModelClient = new PolyTaxModelClient(appSecret);
                GenerateResponse generateResponse = polyTaxModelClient.execute(merchantApplyRequest);

                //请求结果
                if (generateResponse == null) {
                    throw new BaseException("","请求失败");
                }
                // Only an isSuccess of "T" counts as success. Otherwise the service's own error
                // message is thrown, so the audit keeps its status.
                if (!"T".equals(generateResponse.getIsSuccess())) {
                    throw new BaseException("", generateResponse.getErrorMsg());
                }
                // The audit is passed only after the remote call succeeds; any earlier exception
                // leaves it unchanged.
                productAudit.checkPass();
                productAuditRepository.update(productAudit);
            }
        }
    }

    /**
     * Maps the enable byte to ProductAudit.Enable and saves it on the audit. Disabling only
     * updates the audit and leaves any existing merchant-use record in place.
     */
    public void invoiceEnable(InvoiceEnable invoiceEnable) throws Exception {
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(invoiceEnable.getProductAuditId()));
        if (Objects.isNull(productAudit)){
            throw new BaseException("","参数有误");
        }
        productAudit.enable(ProductAudit.Enable.getEnable(invoiceEnable.getEnable().byteValue()));
        productAuditRepository.update(productAudit);

        if (ProductAudit.Enable.ENABLE.value == invoiceEnable.getEnable().byteValue()) {

            // On enabling, a merchant-use record is created only if none exists for this merchant
            // and product, so enabling twice does not add a second one.
            MerchantUseProduct merchantUseProducts = merchantUseProductRepository.fromId(new MerchantId(productAudit.getMerchantId().getId()),new ProductId(productAudit.getProductId().getId()));
            if (Objects.isNull(merchantUseProducts)){
                Merchant merchant = merchantRepository.fromId(new MerchantId(productAudit.getMerchantId().getId()));
                // A missing merchant is reported with AlipayApiException, after the audit's enable
                // flag has already been updated.
                if (merchant==null){
                    throw new AlipayApiException("参数有误");
                }
                MerchantUseProduct merchantUseProduct = new MerchantUseProduct(new MerchantId(productAudit
                        .getMerchantId().getId()), new ProductId(productAudit.getProductId().getId()),
                        new ManagerId(invoiceEnable.getManagerId()), new AgentId(merchant.getAgentId().getId()),
                        new AgentId(merchant.getPAgentId().getId()), new Date(),
                        new Date(), new Date());
                merchantUseProductRepository.save(merchantUseProduct);
            }
        }
    }
}
