/*
 * Holds one payment-order report row on top of AgentWXPayOrder, adding merchant, agent, sub-agent,
 * earnings, count and date-range fields. Most accessors are plain, but several getters compute
 * their result instead of returning the stored field. Status and type codes become display labels,
 * and order amount, earnings and order count are formatted as strings with zero defaults. As a
 * result, setAmount has no visible effect, and neither do setStatusText or setTypeText while the
 * matching code is set. The total* amount fields are declared after the accessors but otherwise
 * behave like the other plain fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import com.brivinia.partner.platform.model.AgentWXPayOrder;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With NON_NULL, Jackson leaves out null properties. The amount, earnings and count getters never
 * return null, so those keys always appear, while statusText and typeText drop out only when both
 * the code and the stored label are null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AgentWXPayOrderCommon extends AgentWXPayOrder {
	
	/** 
    * @Fields orderAmount : 总交易额
    */ 
    private BigDecimal orderAmount;
    
    /** 
     * @Fields refundAmount : 退款总金额
     */ 
     private String refundAmount;
    
	/** 
	* @Fields status : 状态
	*/ 
	private Byte status;
	
	/** 
	* @Fields merchantName : 商户名称
	*/ 
	private String merchantName;
	
	/** 
	* @Fields countTime : 统计时间
	*/ 
	private String countTime;
	
	/** 
	* @Fields payTime : 支付日期
	*/ 
	private Date payTime;
	
	/** 
	* @Fields agentId : 代理商id
	*/ 
	private Long agentId;
	
	/** 
	* @Fields agentName : 代理商名称
	*/ 
	private String agentName;
	
	/** 
	* @Fields subAgentId : 服务商id
	*/ 
	private Long subAgentId;
	
	/** 
	* @Fields subAgentName : 服务商名称
	*/ 
	private String subAgentName;
	
	/** 
	* @Fields subAgentProrata : 服务商比例
	*/ 
	private BigDecimal subAgentProrata;
	
	/** 
	* @Fields startTime : 开始时间
	*/ 
	private String startTime;
	
	/** 
	* @Fields endTime : 结束时间
	*/ 
	private String endTime;
	
	/** 
	* @Fields statusText : 状态显示
	*/ 
	private String statusText;
	
	/** 
	* @Fields typeText : 类型显示
	*/ 
	private String typeText;
	
	
	/** 
	* @Fields amount : 订单金额
	*/ 
	private String amount;
	
	/** 
	* @Fields subAgentEarnings : 服务商利润
	*/ 
	private String subAgentEarnings;
	
	/** 
	* @Fields earnings : 代理商利润
	*/ 
	private String earnings;
	
	private String totalOrderCount;
	
	/**
	 * 客户经理名称
	 */
	private String managerName;
	
	/**
	 * 统计时间
	 */
	private String countTimeStart;
	private String countTimeEnd;

	/**
	 * Per-row amounts are kept as BigDecimal and returned unformatted, unlike orderAmount, which
	 * getAmount formats.
	 */
	private BigDecimal discountAmount;
	private BigDecimal realPayAmount;
	private BigDecimal paidInAmount;

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Long getAgentId() {
		return agentId;
	}

	public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public Long getSubAgentId() {
		return subAgentId;
	}

	public void setSubAgentId(Long subAgentId) {
		this.subAgentId = subAgentId;
	}

	public String getSubAgentName() {
		return subAgentName;
	}

	public void setSubAgentName(String subAgentName) {
		this.subAgentName = subAgentName;
	}

	public BigDecimal getSubAgentProrata() {
		return subAgentProrata;
	}

	public void setSubAgentProrata(BigDecimal subAgentProrata) {
		this.subAgentProrata = subAgentProrata;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * Maps status 0 to 6 to labels (unpaid, paid, revoked, refunded, failed, partly refunded,
	 * closed) and any other value to the unknown label. The result is written into statusText, so
	 * it replaces anything set through setStatusText. When status is null, the stored field is
	 * returned unchanged and may be null. Example: status 5 yields the partial-refund label.
	 */
	public String getStatusText() {
		if(getStatus() != null) {
			switch (getStatus()) {
			case 0:
				statusText = "未支付";
				break;
			case 1:
				statusText = "支付成功";
				break;
			case 2:
				statusText = "已撤销";
				break;
			case 3:
				statusText = "已退款";
				break;
			case 4:
				statusText = "支付失败";
				break;
			case 5:
				statusText = "部分退款";
				break;
			case 6:
				statusText = "已关闭";
				break;
			default:
				statusText = "未知状态";
				break;
			}
		}
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	/**
	 * Follows the same pattern for the inherited type code: 0 to 3 map to the labels in the cases
	 * below and other values to the unknown label. A null type returns whatever was set last.
	 */
	public String getTypeText() {
		if(getType() != null) {
			switch (getType()) {
			case 0:
				typeText = "微信";
				break;
			case 1:
				typeText = "支付宝";
				break;
			case 2:
				typeText = "银行卡";
				break;
			case 3:
				typeText = "翼支付";
				break;
			default:
				typeText = "未知状态";
				break;
			}
		}
		return typeText;
	}

	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}

	/**
	 * Ignores the amount field and formats orderAmount to two decimals with rounding mode 4,
	 * BigDecimal.ROUND_HALF_UP. A null orderAmount gives "0.00". Example: 12.345 becomes "12.35"
	 * and 7 becomes "7.00".
	 */
	public String getAmount() {
		if(getOrderAmount() == null) {
			return BigDecimal.valueOf(0L).setScale(2, 4).toString();
		}else {
			return getOrderAmount().setScale(2, 4).toString();
		}
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Parses the stored string and formats it to six decimals, half-up, returning "0.000000" when
	 * unset. A non-numeric string makes the BigDecimal constructor throw NumberFormatException.
	 * Example: "1.2345675" becomes "1.234568".
	 */
	public String getSubAgentEarnings() {
		if(subAgentEarnings == null) {
			return BigDecimal.valueOf(0L).setScale(6, 4).toString();
		}else {
			return new BigDecimal(subAgentEarnings).setScale(6, 4).toString();
		}
	}

	public void setSubAgentEarnings(String subAgentEarnings) {
		this.subAgentEarnings = subAgentEarnings;
	}

	/**
	 * Applies the same six-decimal, half-up formatting and zero default as getSubAgentEarnings,
	 * but to earnings.
	 */
	public String getEarnings() {
		if(earnings == null) {
			return BigDecimal.valueOf(0L).setScale(6, 4).toString();
		}else {
			return new BigDecimal(earnings).setScale(6, 4).toString();
		}
	}

	public void setEarnings(String earnings) {
		this.earnings = earnings;
	}

	/**
	 * Returns "0" when no count was set; otherwise it returns the stored string unchanged, without
	 * parsing it.
	 */
	public String getTotalOrderCount() {
		if(totalOrderCount == null) {
			return "0";
		}
		return totalOrderCount;
	}

	public void setTotalOrderCount(String totalOrderCount) {
		this.totalOrderCount = totalOrderCount;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getCountTime() {
		return countTime;
	}

	public void setCountTime(String countTime) {
		this.countTime = countTime;
	}

	public String getCountTimeStart() {
		return countTimeStart;
	}

	public void setCountTimeStart(String countTimeStart) {
		this.countTimeStart = countTimeStart;
	}

	public String getCountTimeEnd() {
		return countTimeEnd;
	}

	public void setCountTimeEnd(String countTimeEnd) {
		this.countTimeEnd = countTimeEnd;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * The three total* getters and setters use the fields declared at the end of the class; unlike
	 * getAmount, they apply no scale and no null default.
	 */
	public BigDecimal getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

	public BigDecimal getTotalRealPayAmount() {
		return totalRealPayAmount;
	}

	public void setTotalRealPayAmount(BigDecimal totalRealPayAmount) {
		this.totalRealPayAmount = totalRealPayAmount;
	}

	public BigDecimal getTotalPaidInAmount() {
		return totalPaidInAmount;
	}

	public void setTotalPaidInAmount(BigDecimal totalPaidInAmount) {
		this.totalPaidInAmount = totalPaidInAmount;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getRealPayAmount() {
		return realPayAmount;
	}

	public void setRealPayAmount(BigDecimal realPayAmount) {
		this.realPayAmount = realPayAmount;
	}

	public BigDecimal getPaidInAmount() {
		return paidInAmount;
	}

	public void setPaidInAmount(BigDecimal paidInAmount) {
		this.paidInAmount = paidInAmount;
	}

	/** 
	* @Fields totalDiscountAmount : 总优惠金额
	*/
	private BigDecimal totalDiscountAmount;

	/**
	 * @Fields totalRealPayAmount : 总实收金额
	 */
	private BigDecimal totalRealPayAmount;

	/**
	 * @Fields totalPaidInAmount : 总入账金额
	 */
	private BigDecimal totalPaidInAmount;
}
