/*
 * Tracks one merchant's signing with the Chinaums channel as a small state machine over Status. A
 * new record starts at CHECK_PENDING, and recordInfo fills in the two agreement images. Submit
 * moves the record to CHECKING once both images are present. Review then ends in accepted, which
 * gives SIGNED with a number, or reject, which gives SIGN_FAILED; from SIGN_FAILED, submit can run
 * again. Each transition checks the current state first and throws IllegalStateException if the
 * state is wrong.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model;

import com.brivitra.agent.openapp.ddd.domain.exception.UndefinedEnumException;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayChannelId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * @Description: 签约银联商户
 */
@Deprecated
public class SignChinaumsMerchant extends Entity<SignChinaumsMerchantId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;
    /**
     * 商户端口协议
     */
    private String imgTerminalSalesAgreement;
    /**
     * 银行卡收款协议
     */
    private String imgBankCardAgreement;
    /**
     * 支付渠道
     */
    private PayChannelId payChannelId;
    /**
     * 银联编号
     */
    private String chinaumsNumber;
    /**
     * 签约状态
     */
    private SignChinaumsMerchant.Status status;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 新建签约，状态为待审核
     * @param merchantId
     */
    public SignChinaumsMerchant(MerchantId merchantId) {
        // New records always use the CHAINUMS channel constant, and the chinaums number stays null
        // until accepted is called.
        this.merchantId = merchantId;
        this.createTime = new Date();
        this.payChannelId = new PayChannelId(PayChannelConstant.CHAINUMS);
        this.status = Status.CHECK_PENDING;
    }

    /**
     * 录入资料
     * @param imgTerminalSalesAgreement
     * @param imgBankCardAgreement
     */
    public void recordInfo(String imgTerminalSalesAgreement, String imgBankCardAgreement){
        // A null or empty argument keeps the stored value, so the images can be supplied in
        // separate calls; for example, recordInfo("a", "") sets only the terminal sales agreement.
        if(imgBankCardAgreement != null && !"".equals(imgBankCardAgreement)){
            this.imgBankCardAgreement = imgBankCardAgreement;
        }
        if(imgTerminalSalesAgreement != null && !"".equals(imgTerminalSalesAgreement)){
            this.imgTerminalSalesAgreement = imgTerminalSalesAgreement;
        }
    }

    /**
     * 核查完资料，提交申请
     */
    public void submit(){
        // The state is checked before the images, so a record in CHECKING or SIGNED fails with
        // 非法操作 even when both images are present; status must be non-null here or equals throws.
        if( !this.status.equals(Status.CHECK_PENDING) && !this.status.equals(Status.SIGN_FAILED)){
            throw new IllegalStateException("非法操作");
        }
        // Both images must be non-null and non-empty; if one is missing, the state stays unchanged
        // and 资料未完善 is thrown.
        if( this.imgBankCardAgreement != null && this.imgTerminalSalesAgreement != null &&
                !"".equals(this.imgBankCardAgreement) && !"".equals(this.imgTerminalSalesAgreement)
        ){
            this.status = Status.CHECKING;
        }else {
            throw new IllegalStateException("资料未完善");
        }
    }


    /**
     * 审核研批
     */
    public void accepted(String chinaumsNumber){
        // Only a record under review can be approved; the given number is stored as is, and the
        // status becomes SIGNED.
        if(!this.status.equals(Status.CHECKING)){
            throw new IllegalStateException("非法操作");
        }
        this.chinaumsNumber = chinaumsNumber;
        this.status = Status.SIGNED;
    }
    /**
     * 审核不通过
     */
    public void reject(){
        if(!this.status.equals(Status.CHECKING)){
            throw new IllegalStateException("非法操作");
        }
        this.status = Status.SIGN_FAILED;
    }

    /**
     * 更新收款编码
     * @param chinaumsNumber
     */
    public void updateChinaumsNumber(String chinaumsNumber){
        // The number can be changed only after signing; before that, a number is set only through
        // accepted.
        if(!this.status.equals(Status.SIGNED)){
            throw new IllegalStateException("非法操作");
        }
        this.chinaumsNumber = chinaumsNumber;
    }


    public MerchantId getMerchantId() {
        return merchantId;
    }

    public String getImgTerminalSalesAgreement() {
        return imgTerminalSalesAgreement;
    }

    public String getImgBankCardAgreement() {
        return imgBankCardAgreement;
    }

    public PayChannelId getPayChannelId() {
        return payChannelId;
    }

    public String getChinaumsNumber() {
        return chinaumsNumber;
    }

    public Status getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Rebuilds a stored record: every field, status included, is taken as given, so no transition
     * rule is checked.
     */
    public SignChinaumsMerchant(MerchantId merchantId, String imgTerminalSalesAgreement, String imgBankCardAgreement,
            PayChannelId payChannelId, String chinaumsNumber, Status status, Date createTime, Date updateTime) {
        this.merchantId = merchantId;
        this.imgTerminalSalesAgreement = imgTerminalSalesAgreement;
        this.imgBankCardAgreement = imgBankCardAgreement;
        this.payChannelId = payChannelId;
        this.chinaumsNumber = chinaumsNumber;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * value holds the Chinese label and code holds the stored integer; no method here moves a
     * record to NOT_AVAILABLE, so that state arrives only through the full constructor or
     * fromValue.
     */
    public enum Status{
        NOT_AVAILABLE("未开通",0),
        CHECK_PENDING("待审核",1),
        CHECKING("审核中",2),
        SIGNED("已签约",3),
        SIGN_FAILED("签约失败",4);
        public String value;
        public Integer code;

        Status(String value, Integer code) {
            this.value = value;
            this.code = code;
        }

        /**
         * Maps a stored integer back to a Status using Integer.equals; for example, 3 gives
         * SIGNED, and an unknown or null code throws UndefinedEnumException rather than returning
         * null.
         */
        public static Status fromValue(Integer code){
            for (Status status : Status.values()) {
                if(status.code.equals(code)){
                    return status;
                }
            }
            throw new UndefinedEnumException();
        }
    }
}
