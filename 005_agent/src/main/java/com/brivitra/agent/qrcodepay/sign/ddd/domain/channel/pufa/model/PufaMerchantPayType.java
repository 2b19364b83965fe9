/*
 * Tracks whether one payment type is open for one Pufa merchant, with its current and pending bill
 * rates and their timestamps. A new record starts CLOSED. openPayType moves it to OPENED once,
 * recording the api code and both rates, while updateBillRate changes only the pending rate and
 * its time. The full constructor rebuilds a stored record without checks, so it may come back in
 * either status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.PufaMerchantPayTypeOpenException;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 浦发商户支付方式开通实体
 *
 */
@Deprecated
public class PufaMerchantPayType extends Entity<PufaMerchantPayTypeId> {

    //商户ID
    private Long merchantId;

    //支付类型ID
    private Long xyPayTypeId;

    //支付方式ID
    private String apiCode;

    //开通状态
    private Status status;

    //当前费率
    private Double billRate;

    //修改后的费率
    private Double updateBillRate;

    //开通/修改费率时间
    private Date rateOperationTime;

    //修改时间
    private Date updateTime;

    //创建时间
    private Date createTime;

    /**
     * Creation path: the status starts CLOSED so that openPayType can run, and apiCode and both
     * rates stay null until then. The two new Date() calls are separate, so the timestamps may
     * differ slightly.
     */
    public PufaMerchantPayType(Long merchantId, Long xyPayTypeId) {
        this.merchantId = merchantId;
        this.xyPayTypeId = xyPayTypeId;
        this.createTime = new Date();
        this.updateTime = new Date();
        this.status = Status.CLOSED;
    }

    /**
     * Accepted in any status, including CLOSED, and leaves billRate untouched.
     */
    public void updateBillRate(Double updateBillRate, Date rateOperationTime) {
        this.updateBillRate = updateBillRate;
        this.rateOperationTime = rateOperationTime;
        this.updateTime = new Date();
    }

    /**
     * A second call on an OPENED record throws before any field changes, so the first rates stay
     * intact.
     */
    public void openPayType(String apiCode, Double billRate, Double updateBillRate, Date rateOperationTime) {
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

    /**
     * Rebuilds a persisted record: every field, including status and both timestamps, is taken as
     * given.
     */
    public PufaMerchantPayType(Long merchantId, Long xyPayTypeId, String apiCode, Status status,
                               Double billRate, Double updateBillRate, Date rateOperationTime, Date updateTime,
                               Date createTime) {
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
     * The stored codes are OPENED 0 and CLOSED 1, so a stored 0 means opened.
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
