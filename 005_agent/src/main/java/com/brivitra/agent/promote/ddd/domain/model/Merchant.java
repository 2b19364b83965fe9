/*
 * Models a small merchant that belongs to an agent. It records who the merchant is assigned to
 * (agentId, managerId, pAgentId, customer service), its name, contact, address, category, logo,
 * enable/disable status and revenue-share ratio. It also holds separate WeChat and Alipay payment
 * configs as embedded objects. Each constructor fills a different subset of fields: one creates a
 * new merchant with empty payment configs and fresh timestamps, one carries an id with a few
 * edited fields, one rebuilds every field, and one is empty. The mutators change fields in place,
 * and most of them stamp updateTime. The payment-config methods write into the embedded objects,
 * so those objects must already be non-null.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.dddbase.Entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 代理商下的小微商户
 */
public class Merchant extends Entity<MerchantId> {

    private AgentId agentId;                    //代理商id
    private ManagerId managerId;                //推广经理ID
    /**
     * Set only by the constructors and read through getPAgentId; no method in this class changes
     * it afterwards.
     */
    private AgentId pAgentId;
    private ManagerId customerServiceId;        //客服专员ID
    private String flagId;                      //商户在系统中唯一识别id
    private String name;                        //商户名称
    private Contact contact;             //联系人
    private PrivilegesStatus status;            //状态 0启用 1禁用
    private Address address;                    //地址
    private String openId;                      //微信关注公众号
    /**
     * Only the full constructor assigns cId; every other constructor leaves it null and no method
     * sets it.
     */
    private String cId;                         //微信用户id
    private String category;                    //商户类别
    private String logoUrl;                     //logo存放地址
    private MerchantWxPay merchantWxPay;        //微信配置
    private MerchantAliPay merchantAliPay;      //支付宝配置
    private Date createTime;                    //创建时间
    private Date updateTime;                    //修改时间
    private BigDecimal payProrata;              //商户分成比例

    /**
     * Builds a new merchant without setting an id. flagId, openId and logoUrl stay null until
     * setMerchantOnlyId, configOpenId or updateMerchant set them. createTime and updateTime come
     * from two separate new Date() calls, so they can differ by a few milliseconds.
     */
    public Merchant(AgentId agentId, ManagerId managerId, AgentId pAgentId, ManagerId customerServiceId, String name, Contact contact, PrivilegesStatus status,
                    String category, Address address, BigDecimal payProrata) {
        this.agentId = agentId;
        this.managerId = managerId;
        this.pAgentId = pAgentId;
        this.customerServiceId = customerServiceId;
        this.name = name;
        this.contact = contact;
        this.status = status;
        this.category = category;
        this.address = address;
        this.payProrata = payProrata;
        // Starting with empty payment configs lets configAliProraraLimit, configWXProraraLimit and
        // configSubMchId call setters on them directly.
        this.merchantWxPay = new MerchantWxPay();
        this.merchantAliPay = new MerchantAliPay();
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * 修改商户
     * @param contact
     * @param logoUrl
     */
    public void updateMerchant (Contact contact, String logoUrl){
        // Replaces the whole contact and the logo; passing null for logoUrl clears the stored
        // logo.
        this.contact = contact;
        this.logoUrl = logoUrl;
        this.updateTime = new Date();
    }

    /**
     * 保存支付宝授权token
     * @param appAuthToken
     * @param aliUserId
     */
    public void saveToToken(final String appAuthToken, final String aliUserId){
        // Replaces the entire MerchantAliPay object instead of updating it, so values set earlier
        // on the old object, such as the limit from configAliProraraLimit, are not carried into
        // the new one; updateTime is not touched.
        this.merchantAliPay = new MerchantAliPay(appAuthToken,aliUserId);
    }

    /**
     * Sets the id and only name, contact (name plus phone), logo and an Alipay config built from
     * the goods description; status, timestamps and merchantWxPay stay null, so the WeChat config
     * methods need merchantWxPay set by another path first.
     */
    public Merchant(MerchantId merchantId, String name, String contact, String mobilePhone, String goodsDescription, String logoUrl) {
        setId(merchantId);
        this.name = name;
        this.contact = new Contact(contact, mobilePhone);
        this.logoUrl = logoUrl;
        this.merchantAliPay = new MerchantAliPay(goodsDescription);
    }

    /**
     * 编辑商户信息
     */
    public void updateMerchantInEdit(String name, String contact, String mobilePhone, Address address, String category, String email, BigDecimal payProrata) {
        this.name = name;
        // Builds a fresh Contact that includes the email, whereas updateMerchant takes a
        // ready-made Contact.
        this.contact = new Contact(contact, mobilePhone, email);
        this.address = address;
        this.category = category;
        updateTime = new Date();
        this.payProrata = payProrata;
    }

    /**
     * 商户转移管家
     * @param toManagerId
     */
    public void shiftMerchant(ManagerId toManagerId) {
        // Reassigns the manager without stamping updateTime, unlike the enable/disable and edit
        // methods.
        this.managerId = toManagerId;
    }

    /**
     * 启用
     */
    public void enable() {
        // Only the DISABLE to ENABLE transition is allowed; a merchant already enabled, or one
        // whose status is null, gets an IllegalStateException saying it is already enabled, and
        // updateTime is left as it was.
        if(status == PrivilegesStatus.DISABLE) {
            status = PrivilegesStatus.ENABLE;
            this.updateTime = new Date();
        } else {
            throw new IllegalStateException("已启用");
        }
    }
    /**
     * 禁用
     */
    public void disable() {
        // Mirror of enable: only ENABLE becomes DISABLE, and any other state, including null,
        // throws with a message saying it is already disabled.
        if(status == PrivilegesStatus.ENABLE ) {
            status = PrivilegesStatus.DISABLE;
            this.updateTime = new Date();
        } else {
            throw new IllegalStateException("已禁用");
        }
    }
    /**
     * 设置商户在系统中唯一识别id
     */
    public void setMerchantOnlyId(String flagId) {
        this.flagId = flagId;
    }

    /**
     * 配置支付宝每笔最高限制金额
     * @param proraraLimit
     */
    public void configAliProraraLimit(final Double proraraLimit){
        // Writes the per-payment Alipay limit into the embedded config; merchantAliPay must be
        // non-null, and updateTime is not changed.
        this.merchantAliPay.setAliProraraLimit(proraraLimit);
    }

    /**
     * 配置微信每笔最高限制金额
     * @param proraraLimit
     */
    public void configWXProraraLimit(final Double proraraLimit){
        // Writes the per-payment WeChat limit into the embedded config; merchantWxPay must be
        // non-null, which the new-merchant constructor provides.
        this.merchantWxPay.setProraraLimit(proraraLimit);
    }

    public void configOpenId(final String openId){
        this.openId = openId;
    }

    /**
     * Stores the WeChat sub-merchant id inside merchantWxPay rather than on the merchant itself,
     * so it needs a non-null merchantWxPay.
     */
    public void configSubMchId(final String subMchId) { this.merchantWxPay.setSubMchId(subMchId); }

    public boolean isDisable() {
        // Returns false when status is null, so an instance built by the id-only constructor
        // counts as not disabled.
        return this.status == PrivilegesStatus.DISABLE;
    }

    public AgentId getAgentId() {
        return agentId;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

    public AgentId getPAgentId() {
        return pAgentId;
    }

    public ManagerId getCustomerServiceId() {
        return customerServiceId;
    }

    public String getFlagId() {
        return flagId;
    }

    public String getName() {
        return name;
    }

    public Contact getContact() {
        return contact;
    }

    public PrivilegesStatus getStatus() {
        return status;
    }

    public Address getAddress() {
        return address;
    }

    public String getOpenId() {
        return openId;
    }

    public String getCId() {
        return cId;
    }

    public String getCategory() {
        return category;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public MerchantWxPay getMerchantWxPay() {
        return merchantWxPay;
    }

    public MerchantAliPay getMerchantAliPay() {
        return merchantAliPay;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }

    /**
     * Rebuilds a merchant from stored values without setting the id or adding defaults: null
     * payment configs or timestamps stay null.
     */
    public Merchant(AgentId agentId, ManagerId managerId, AgentId pAgentId, ManagerId customerServiceId, String flagId, String name, Contact contact, PrivilegesStatus status, Address address, String openId, String cId, String category, String logoUrl, MerchantWxPay merchantWxPay, MerchantAliPay merchantAliPay, Date createTime, Date updateTime, BigDecimal payProrata) {
        this.agentId = agentId;
        this.managerId = managerId;
        this.pAgentId = pAgentId;
        this.customerServiceId = customerServiceId;
        this.flagId = flagId;
        this.name = name;
        this.contact = contact;
        this.status = status;
        this.address = address;
        this.openId = openId;
        this.cId = cId;
        this.category = category;
        this.logoUrl = logoUrl;
        this.merchantWxPay = merchantWxPay;
        this.merchantAliPay = merchantAliPay;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.payProrata = payProrata;
    }

    /**
     * Leaves every field null, including both payment configs.
     */
    public Merchant() {
    }
}
