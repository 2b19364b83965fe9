/*
 * Records whether one merchant has one pay type opened, together with its rates and timestamps.
 * The two-argument constructor starts a record as CLOSED with both timestamps set to now.
 * openPayType is the only step that moves a record to OPENED, filling in the api code and both
 * rates; a second call throws. updateBillRate changes only the pending rate and its operation time
 * and does not check status. The nine-argument constructor rebuilds a record from stored values
 * without checks.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.PufaMerchantPayTypeOpenException;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class PufaMerchantPayType extends Entity<PufaMerchantPayTypeId> {

    private Long merchantId;
    private Long xyPayTypeId;
    private String apiCode;
    private Status status;
    private Double billRate;
    /**
     * Written by both openPayType and updateBillRate, whereas billRate changes only when the pay
     * type is opened.
     */
    private Double updateBillRate;
    private Date rateOperationTime;
    private Date updateTime;
    private Date createTime;

    public PufaMerchantPayType(Long merchantId, Long xyPayTypeId) {
        this.merchantId = merchantId;
        this.xyPayTypeId = xyPayTypeId;
        this.createTime = new Date();
        this.updateTime = new Date();
        this.status = Status.CLOSED;
    }

    public void updateBillRate(Double updateBillRate, Date rateOperationTime) {
        this.updateBillRate = updateBillRate;
        this.rateOperationTime = rateOperationTime;
        this.updateTime = new Date();
    }

    public void openPayType(String apiCode, Double billRate, Double updateBillRate, Date rateOperationTime) {
        // No method here sets the status back to CLOSED, so only a record rebuilt as CLOSED can be
        // opened again.
        if (this.status == Status.OPENED) {
            throw new PufaMerchantPayTypeOpenException("支付方式已开通");
        }
        this.apiCode = apiCode;
        this.billRate = billRate;
        this.updateBillRate = updateBillRate;
        this.rateOperationTime = rateOperationTime;
        this.updateTime = new Date();
        this.status = Status.OPENED;
    }


    public Long getMerchantId() {
        return merchantId;
    }

    public Long getXyPayTypeId() {
        return xyPayTypeId;
    }

    public String getApiCode() {
        return apiCode;
    }

    public Status getStatus() {
        return status;
    }

    public Double getBillRate() {
        return billRate;
    }

    public Double getUpdateBillRate() {
        return updateBillRate;
    }

    public Date getRateOperationTime() {
        return rateOperationTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public PufaMerchantPayType(Long merchantId, Long xyPayTypeId, String apiCode, Status status, Double billRate, Double updateBillRate, Date rateOperationTime, Date updateTime, Date createTime) {
        this.merchantId = merchantId;
        this.xyPayTypeId = xyPayTypeId;
        this.apiCode = apiCode;
        this.status = status;
        this.billRate = billRate;
        this.updateBillRate = updateBillRate;
        this.rateOperationTime = rateOperationTime;
        this.updateTime = updateTime;
        this.createTime = createTime;
    }

    /**
     * The byte codes are 0 for OPENED and 1 for CLOSED, so a stored 0 means opened, not closed.
     */
    public enum Status {
        OPENED((byte) 0, "已开通"),
        CLOSED((byte) 1, "未开通");


        public final Byte code;
        public final String name;

        Status(Byte code, String name) {
            this.code = code;
            this.name = name;
        }
    }

}
