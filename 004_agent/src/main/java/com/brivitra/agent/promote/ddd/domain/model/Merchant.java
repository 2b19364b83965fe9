/*
 * Merchant entity state with Lombok-generated accessors and constructors. Two constructors
 * register a new merchant with empty WeChat and Alipay payment holders and both timestamps set to
 * now, one rebuilds a merchant from stored values, and one builds a partial merchant from an id
 * and display details. Edit methods replace contact, address and similar fields and stamp
 * updateTime, while enable and disable form a two-state switch that rejects a repeated call. The
 * config methods write into the nested payment objects, so those objects must be non-null first.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.domain.shared.model.Contact;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商户
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Merchant extends Entity<MerchantId> {

    private AgentId agentId;
    private ManagerId managerId;
    private AgentId pAgentId;
    private ManagerId customerServiceId;
    private String flagId;
    private String name;
    private Contact contact;
    private Status status;
    private Address address;
    private String openId;
    private String cId;
    private String category;
    private String logoUrl;
    private MerchantWxPay merchantWxPay;
    private MerchantAliPay merchantAliPay;
    private Date createTime;
    private Date updateTime;
    private BigDecimal payProrata;
    private String broadbandNumber;
    private String note;
    private String industryCategory;
    private String ossKey;

    /**
     * In this registration path, flagId, openId, cId and logoUrl stay null until later calls such
     * as setMerchantOnlyId and configOpenId fill them.
     */
    public Merchant(AgentId agentId, ManagerId managerId, AgentId pAgentId, ManagerId customerServiceId,
        String name, Contact contact, Status status, String category, Address address, BigDecimal payProrata) {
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
        this.merchantWxPay = new MerchantWxPay();
        this.merchantAliPay = new MerchantAliPay();
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Same as the constructor above, and also sets the broadband number, note and industry
     * category.
     */
    public Merchant(AgentId agentId, ManagerId managerId, AgentId pAgentId, ManagerId customerServiceId,
        String name, Contact contact, Status status, String category, Address address, BigDecimal payProrata,
        String broadbandNumber, String note, String industryCategory) {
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
        this.merchantWxPay = new MerchantWxPay();
        this.merchantAliPay = new MerchantAliPay();
        this.createTime = new Date();
        this.updateTime = new Date();
        this.broadbandNumber = broadbandNumber;
        this.note = note;
        this.industryCategory = industryCategory;
    }

    /**
     * Takes the timestamps and payment objects as given instead of creating new ones, so a rebuilt
     * merchant keeps its stored createTime and updateTime.
     */
    public Merchant(AgentId agentId, ManagerId managerId, AgentId pAgentId, ManagerId customerServiceId,
                    String flagId,
                    String name, Contact contact, Status status, Address address, String openId,
                    String cId, String category, String logoUrl, MerchantWxPay merchantWxPay,
                    MerchantAliPay merchantAliPay, Date createTime, Date updateTime,
                    BigDecimal payProrata) {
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
     * Stamps updateTime, unlike shiftMerchant, saveToToken and the config methods.
     */
    public void updateMerchant(Contact contact, String logoUrl) {
        this.contact = contact;
        this.logoUrl = logoUrl;
        this.updateTime = new Date();
    }

    /**
     * Replaces the whole Alipay holder, so any goodsDescription or aliProraraLimit set earlier is
     * dropped, and updateTime is not touched.
     */
    public void saveToToken(String appAuthToken, String aliUserId) {
        this.merchantAliPay = new MerchantAliPay(appAuthToken, aliUserId);
    }


    /**
     * Builds a partial merchant. The id goes through setId, the Contact gets no email, and
     * merchantWxPay, status and both timestamps stay null, so call configWXProraraLimit or
     * configSubMchId only after a WeChat holder has been set.
     */
    public Merchant(MerchantId merchantId, String name, String contact, String mobilePhone, String
            goodsDescription,
                    String logoUrl) {
        setId(merchantId);
        this.name = name;
        this.contact = new Contact(contact, mobilePhone);
        this.logoUrl = logoUrl;
        this.merchantAliPay = new MerchantAliPay(goodsDescription);
    }

    public void updateMerchantInEdit(String name, String contact, String mobilePhone, Address address,
        String category, String email, BigDecimal payProrata) {
        this.name = name;
        // Builds a fresh Contact that includes the email, replacing the previous contact entirely.
        this.contact = new Contact(contact, mobilePhone, email);
        this.address = address;
        this.category = category;
        this.updateTime = new Date();
        this.payProrata = payProrata;
    }

    /**
     * Also overwrites the broadband number and note, while industryCategory is left as it is.
     */
    public void updateMerchantInEdit(String name, String contact, String mobilePhone, Address address,
        String category, String email, BigDecimal payProrata, String broadbandNumber, String note) {
        this.name = name;
        this.contact = new Contact(contact, mobilePhone, email);
        this.address = address;
        this.category = category;
        this.updateTime = new Date();
        this.payProrata = payProrata;
        this.broadbandNumber = broadbandNumber;
        this.note = note;
    }


    /**
     * Reassigns the managing manager without stamping updateTime.
     */
    public void shiftMerchant(ManagerId managerId) {
        this.managerId = managerId;
    }

    /**
     * Only DISABLE moves to ENABLE. Any other status, including null, throws IllegalStateException
     * and leaves the merchant unchanged.
     */
    public void enable() {
        if (this.status == Status.DISABLE) {
            this.status = Status.ENABLE;
            this.updateTime = new Date();
        } else {
            throw new IllegalStateException("已启用");
        }
    }

    /**
     * Mirrors enable: only ENABLE moves to DISABLE, and anything else throws.
     */
    public void disable() {
        if (this.status == Status.ENABLE) {
            this.status = Status.DISABLE;
            this.updateTime = new Date();
        } else {
            throw new IllegalStateException("已禁用");
        }
    }

    /**
     * Sets flagId without stamping updateTime, and configOpenId below does the same for openId.
     */
    public void setMerchantOnlyId(String flagId) {
        this.flagId = flagId;
    }

    public void configAliProraraLimit(Double proraraLimit) {
        // Mutates the existing Alipay holder, so merchantAliPay must be non-null here.
        this.merchantAliPay.setAliProraraLimit(proraraLimit);
    }

    public void configWXProraraLimit(Double proraraLimit) {
        this.merchantWxPay.setProraraLimit(proraraLimit);
    }

    public void configOpenId(String openId) {
        this.openId = openId;
    }

    public void configSubMchId(String subMchId) {
        this.merchantWxPay.setSubMchId(subMchId);
    }

    /**
     * A null status counts as not disabled.
     */
    public boolean isDisable() {
        return this.status == Status.DISABLE;
    }

}
