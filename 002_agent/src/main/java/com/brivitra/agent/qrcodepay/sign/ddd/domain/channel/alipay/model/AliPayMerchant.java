/*
 * Tracks one merchant's application to take Alipay payments through a service provider, using
 * three separate state fields: sign status, open-shop status and pay status. The short constructor
 * starts a fresh application, and audit then moves the sign status. updateAliShopInfo works only
 * once the sign status is AUTHORIZATION_SUCCESS. updateAliShopStatus records the result of the
 * shop review and turns payment on when the review passes. Inside this class the name SignStatus
 * means the nested enum, which shadows the top-level enum of the same name in this package.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.exception.SignStatusNotSupportOperateException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.IllegalOperationException;
import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 支付宝支付商户信息
 *
 */
public class AliPayMerchant extends Entity<AliPayMerchantId> {
    private static final Logger log = LoggerFactory.getLogger(AliPayMerchant.class);
    /*
        支付宝店铺
     */
    private AliShop aliShop;

    /*
         支付宝参数
    */
    private AliPayParams aliPayParams;

    /*
            对应的服务商
     */
    private AliISVId aliISVId;

    /*
        支付渠道id
     */
    private Integer payChannelId;

    /*
        商户id
     */
    private MerchantId merchantId;

    /*
        支付宝支付状态
     */
    private PayStatus payStatus;

    /*
        签约状态
     */
    private SignStatus signStatus;

    /*
        开店状态
     */
    private OpenShopStatus openShopStatus;

    /*
        创建时间
     */
    private Date createTime;

    /*
        更新时间
     */
    private Date updateTime;

    /**
     * Starts a new application with sign status APPLICATION_OPENED, pay and open-shop status
     * NOT_OPEN, channel ALI_ISV and createTime set to now. The shop, the parameters, the ISV id
     * and updateTime stay null, and updateAliShopInfo and the review-result branches of
     * updateAliShopStatus need aliPayParams to be set first.
     */
    public AliPayMerchant(MerchantId merchantId) {
        this.signStatus = SignStatus.APPLICATION_OPENED;
        this.payStatus = PayStatus.NOT_OPEN;
        this.openShopStatus = OpenShopStatus.NOT_OPEN;
        this.payChannelId = PayChannelConstant.ALI_ISV;
        this.createTime = new Date();
        this.merchantId = merchantId;
    }

    /**
     * Rebuilds a merchant from stored values by copying every field as given. It checks nothing,
     * so the object holds whatever combination of states the caller supplies.
     */
    public AliPayMerchant(AliShop aliShop, AliPayParams aliPayParams, AliISVId aliISVId, Integer payChannelId, MerchantId merchantId, PayStatus payStatus, SignStatus signStatus, OpenShopStatus openShopStatus, Date createTime, Date updateTime) {
        this.aliShop = aliShop;
        this.aliPayParams = aliPayParams;
        this.aliISVId = aliISVId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.payChannelId = payChannelId;
        this.merchantId = merchantId;
        this.payStatus = payStatus;
        this.signStatus = signStatus;
        this.openShopStatus = openShopStatus;
    }

    /**
     * 审核服务商签约
     *
     * @param auditType 审核类型
     * @param aliIsvIdList 对应的服务商id
     */
    public void audit(AuditType auditType, List<AliISVId> aliIsvIdList){
        // An application can be audited only while it is awaiting review, under review or already
        // refused. Any other sign status is logged with the entity id and rejected, and the object
        // is left unchanged.
        if(!SignStatus.APPLICATION_OPENED.equals(this.getSignStatus()) && !SignStatus.APPLICATION_SUBMIT.equals(this.getSignStatus())
                && !SignStatus.APPLICATION_FAILURE.equals(this.getSignStatus())){
            log.error("当前签约id："+this.getId().getId()+",状态："+this.getSignStatus());
            throw new SignStatusNotSupportOperateException();
        }
        // Any auditType other than ACCEPT_APPLICATION, null included, takes the refusal branch. On
        // acceptance the number of candidate providers decides the outcome. Two or more providers
        // move the application to APPLICATION_SUBMIT and keep the current ISV id. Exactly one
        // provider marks it APPLICATION_SUCCESS and binds that provider.
        if(AuditType.ACCEPT_APPLICATION.equals(auditType)){
            //接受申请之后
            if(aliIsvIdList != null && aliIsvIdList.size() > 1) {
                this.signStatus = SignStatus.APPLICATION_SUBMIT;
            }else if(aliIsvIdList != null && aliIsvIdList.size() == 1){
                this.signStatus = SignStatus.APPLICATION_SUCCESS;
                this.aliISVId = aliIsvIdList.get(0);
            }else{
                // If the list is null or empty on acceptance, nothing changes: the status, the ISV
                // id and updateTime all keep their values.
                return;
            }
        }else{
            //拒绝申请之后
            this.signStatus = SignStatus.APPLICATION_FAILURE;

            // On refusal, any bound provider is replaced with the id -1.
            this.aliISVId = new AliISVId(-1);
        }
        this.updateTime = new Date();
    }

    /**
     * 更新支付宝信息
     *
     * @param aliShop
     */
    public void updateAliShopInfo(AliShop aliShop, AliISV aliISV) {
        // Shop details can be filled in only after authorization succeeds. Any other sign status
        // throws before anything is written.
        if(!SignStatus.AUTHORIZATION_SUCCESS.equals(this.getSignStatus())){
            throw new IllegalOperationException();
        }
        this.aliShop = aliShop;
        // The store id and the request id are each the current millisecond count followed by the
        // merchant id as text. For example, millis 1234 and merchant 42 give 123442. Each value
        // comes from its own clock call, so the two can differ if the clock ticks between the
        // calls.
        this.aliPayParams.setStoreId(System.currentTimeMillis()+""+this.getMerchantId().getId());
        this.aliPayParams.setRequestId(System.currentTimeMillis()+""+this.getMerchantId().getId());
        // The provider's pid is copied in as the ISV uid. The provider object itself is not kept,
        // and aliISVId is left unchanged.
        this.aliPayParams.setIsvUid(aliISV.getPid());
        this.updateTime = new Date();
    }

    /**
     * 更新商家开店状态
     *
     * @param auditStatus
     * @param resultDesc
     */
    public void updateAliShopStatus(String auditStatus, String resultDesc){
        //支付宝支付
        if("AUDIT_SUCCESS".equals(auditStatus)){
            // A passed shop review is the only path in this class that turns payment on. The error
            // message is cleared and the raw status string is saved in the parameters.
            this.openShopStatus = OpenShopStatus.AUDIT_SUCCESS;
            this.payStatus = PayStatus.OPENED;
            this.getAliPayParams().setErrorMsg("");
            this.getAliPayParams().setAuditStatus(auditStatus);
        }else if("AUDIT_FAILED".equals(auditStatus)){
            // A failed review saves the description as the error message but leaves the pay status
            // as it was.
            this.openShopStatus = OpenShopStatus.AUDIT_FAILED;
            this.getAliPayParams().setErrorMsg(resultDesc);
            this.getAliPayParams().setAuditStatus(auditStatus);
        }else if("AUDITING".equals(auditStatus)){
            // While the review is still running, only the open-shop status changes and the
            // parameters are not touched.
            this.openShopStatus = OpenShopStatus.AUDITING;
        }
        // Any other status string, null included, changes no status but still moves updateTime.
        this.updateTime = new Date();
    }

    public AliShop getAliShop() {
        return aliShop;
    }

    public AliPayParams getAliPayParams() {
        return aliPayParams;
    }

    public AliISVId getAliISVId() {
        return aliISVId;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public SignStatus getSignStatus() {
        return signStatus;
    }

    public OpenShopStatus getOpenShopStatus() {
        return openShopStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 签约状态
     *
     */
    public enum SignStatus{
        /*
            未开通
         */
        NO_STATUS("未开通", "未开通",(byte)0),
        /*
            待审核
         */
        APPLICATION_OPENED("待审核", "未开通",(byte)1),

        /*
            审核中
         */
        APPLICATION_SUBMIT("审核中", "待审核",(byte)2),

        /*
            申请成功
         */
        APPLICATION_SUCCESS("申请成功", "申请成功",(byte)3),

        /*
            申请失败
         */
        APPLICATION_FAILURE("申请失败", "申请失败",(byte)4),

        /*
            授权成功
         */
        AUTHORIZATION_SUCCESS("授权成功", "授权成功",(byte)5),

        /*
            授权失败
         */
        AUTHORIZATION_FAILURE("授权失败", "授权失败",(byte)6);

        /**
         * agentStatus and serviceStatus are two separate labels for each state and can differ, as
         * APPLICATION_OPENED and APPLICATION_SUBMIT show. The code runs from 0 to 6.
         */
        private final String agentStatus;

        private final String serviceStatus;

        private final Byte code;

        SignStatus(String agentStatus, String serviceStatus, Byte code) {
            this.agentStatus = agentStatus;
            this.serviceStatus = serviceStatus;
            this.code = code;
        }

        /**
         * Scans the constants for a matching byte code. It returns null for an unknown code or a
         * null argument.
         */
        public static SignStatus getByCode(Byte code){
            for (SignStatus v : values()) {
                if(v.code.equals(code)){
                    return v;
                }
            }
            return null;
        }

        public String getAgentStatus() {
            return agentStatus;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public Byte getCode() {
            return code;
        }

    }
}
