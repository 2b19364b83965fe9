/*
 * Records one message from a profit-share sync run for a given year-month. The entry can be tied
 * to a merchant and to its two channel merchant numbers. The two-argument constructor stamps the
 * current time and leaves all three ids null. subMchId and aliUserId can be added afterwards
 * through their setters, while only the full constructor sets merchantId.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

public class ProrataSyncLog extends Entity<ProrataSyncLogId> {

    /**分润交易月份*/
    private Integer yearMonth;
    /**商户ID*/
    private MerchantId merchantId;
    /**龙支付商户号*/
    private String subMchId;
    /**平安付商户号*/
    private String aliUserId;
    /**信息*/
    private String message;
    /**创建时间*/
    private Date createTime;

    public ProrataSyncLog(Integer yearMonth, String message) {
        this.yearMonth = yearMonth;
        this.message = message;
        this.createTime = new Date();
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public Integer getYearMonth() {
        return yearMonth;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreateTime() {
        return createTime;
    }

                        /**
                         * Restores a stored log entry with its original createTime instead of
                         * stamping a new one.
                         */
                        public ProrataSyncLog(Integer yearMonth, MerchantId merchantId, String subMchId, String aliUserId, String message, Date createTime) {
        this.yearMonth = yearMonth;
        this.merchantId = merchantId;
        this.subMchId = subMchId;
        this.aliUserId = aliUserId;
        this.message = message;
        this.createTime = createTime;
    }

            public ProrataSyncLog() {
    }
}
