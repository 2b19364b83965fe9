/*
 * Extends the AgentProrataPrice model with the figures a profit-share or order summary shows:
 * amounts and counts, refund and discount totals, agent and merchant names and ids, and query
 * bounds. Every amount and count is held as a String, so the class does no arithmetic and passes
 * values through as they were set. Only getTypeText computes anything, turning the inherited type
 * into a display label through Dictionary.PAY_TYPE. Every other accessor just reads or writes its
 * own field.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import com.brivitra.agent.common.sal.common.Dictionary;
import com.brivinia.partner.platform.model.AgentProrataPrice;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 分润
 */
public class AgentCountOrder extends AgentProrataPrice {
    //商户名称
    private String merchantName;
    //分润金额
    private String prorata;
    //订单金额
    private String totalPrice;
    //订单总笔数/分润数量
    private String totalCount;
    //代理商分润金额/订单下级分润
    private String subProrata;
    //订单实付金额
    private String realPrice;
    //订单已退款金额
    private String paidPrice;
    //订单优惠金额
    private String disCountPrice;
    //交易类型(支付宝/微信)
    private String typeText;
    //交易类型(多种)
    private List<String> types;
    //微信交易子类型
    private Long typeFlat;
    //支付宝订单子类型
    private Long typeValue;
    //微信交易子类型
    private Byte weixinType;
    //支付宝交易子类型
    private Byte zhifubaoTyep;
    //查询开始时间
    private String startTime;
    //查询结束时间
    private String endTime;
    //有效交易笔数
    private String effectiveCount;
    //有效交易额
    private String effectiveAmount;
    //开始时间
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date countTime;
    //结束时间
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date updateTime;
    //交易详情用
    //总笔数
    private String totalOrderCount;
    //总金额
    private String amount;
    //总分润
    private String earnings;
    //直属下级分润
    private String subAgentEarnings;
    //退款总笔数
    private String refundtotalOrderCound;
    //退款总额
    private String refundAmount;
    //代理商名称
    private String agentName;
    //代理商Id
    private Long agentId;
    //商户Id
    private Long merId;

    /**
     * Spring binds countTime and updateTime with the yyyy-MM-dd pattern, so a form value with only
     * year, month and day becomes a Date at midnight of that day. The String fields startTime and
     * endTime hold query bounds as raw text and have no link to these two.
     */
    public Date getCountTime() {
        return countTime;
    }

    public void setCountTime(Date countTime) {
        this.countTime = countTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * totalOrderCount, amount, earnings and subAgentEarnings are stored apart from totalCount,
     * totalPrice, prorata and subProrata. Setting a field in one group never fills its counterpart
     * in the other.
     */
    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getProrata() {
        return prorata;
    }

    public void setProrata(String prorata) {
        this.prorata = prorata;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getSubProrata() {
        return subProrata;
    }

    public void setSubProrata(String subProrata) {
        this.subProrata = subProrata;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getSubAgentEarnings() {
        return subAgentEarnings;
    }

    public void setSubAgentEarnings(String subAgentEarnings) {
        this.subAgentEarnings = subAgentEarnings;
    }

    /**
     * typeText has no setter and is filled only here, from Dictionary.PAY_TYPE keyed by the
     * inherited type. Each call with a non-null type overwrites it. With a null type, the call
     * returns the result of the last lookup, or null if there was none.
     */
    public String getTypeText() {
        if (this.getType() != null) {
            // The lookup runs on each read, so the label follows later changes to the inherited
            // type. Because typeText has no setter, a typeText value in incoming request data has
            // no property to bind to.
            typeText = Dictionary.PAY_TYPE.get(this.getType());
        }
        return typeText;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    /**
     * The field and its accessors keep the spelling refundtotalOrderCound, so any query mapping or
     * client that binds this property by name must use that exact spelling.
     */
    public String getRefundtotalOrderCound() {
        return refundtotalOrderCound;
    }

    public void setRefundtotalOrderCound(String refundtotalOrderCound) {
        this.refundtotalOrderCound = refundtotalOrderCound;
    }

    public Long getMerId() {
        return merId;
    }

    public void setMerId(Long merId) {
        this.merId = merId;
    }

    /**
     * weixinType and zhifubaoTyep are Byte fields, separate from the Long fields typeFlat and
     * typeValue whose comments name the same subtypes. The class never copies between them, so
     * code must read the pair that was actually set.
     */
    public Byte getWeixinType() {
        return weixinType;
    }

    public void setWeixinType(Byte weixinType) {
        this.weixinType = weixinType;
    }

    public Byte getZhifubaoTyep() {
        return zhifubaoTyep;
    }

    public void setZhifubaoTyep(Byte zhifubaoTyep) {
        this.zhifubaoTyep = zhifubaoTyep;
    }

    /**
     * Stores and returns the caller's list itself with no copy, so later changes to that list show
     * through this object.
     */
    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(Long typeValue) {
        this.typeValue = typeValue;
    }

    public Long getTypeFlat() {
        return typeFlat;
    }

    public void setTypeFlat(Long typeFlat) {
        this.typeFlat = typeFlat;
    }

    /**
     * realPrice, paidPrice and disCountPrice are kept as given; nothing here checks that they add
     * up to totalPrice.
     */
    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(String disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    /**
     * effectiveCount and effectiveAmount are separate from totalCount and totalPrice, so an
     * effective figure is present only when it has been set.
     */
    public String getEffectiveCount() {
        return effectiveCount;
    }

    public void setEffectiveCount(String effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public String getEffectiveAmount() {
        return effectiveAmount;
    }

    public void setEffectiveAmount(String effectiveAmount) {
        this.effectiveAmount = effectiveAmount;
    }
}
