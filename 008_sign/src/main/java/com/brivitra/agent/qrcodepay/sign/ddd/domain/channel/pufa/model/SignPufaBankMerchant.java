/*
 * Holds a merchant's registration on a pay channel. It keeps the channel-side mchId and secretKey,
 * the name, feeType, mchDealType, chPayAuth, remark and an isHaveWxPublic flag, linked to the
 * local merchantId and an outMerchantId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SignPufaBankMerchant {

    private String mchId;
    private Long id;
    private String name;
    private Long outMerchantId;
    private String feeType;
    private String mchDealType;
    private String chPayAuth;
    private String remark;
    private Long merchantId;
    private Date createTime;
    private String secretKey;
    private Long payChannelId;
    private Integer isHaveWxPublic;

    /**
     * Thirteen arguments, each assigned to the same-named field, in an order unlike the field list
     * (mchId comes ninth). feeType, mchDealType, chPayAuth and remark are adjacent Strings, so
     * swapping two of them compiles silently.
     */
    public SignPufaBankMerchant(Long id, String name, Long outMerchantId, String feeType, String mchDealType, String chPayAuth, String remark, Long merchantId, String mchId, Date createTime, String secretKey, Long payChannelId, Integer isHaveWxPublic) {
        this.id = id;
        this.name = name;
        this.outMerchantId = outMerchantId;
        this.feeType = feeType;
        this.mchDealType = mchDealType;
        this.chPayAuth = chPayAuth;
        this.remark = remark;
        this.merchantId = merchantId;
        this.mchId = mchId;
        this.createTime = createTime;
        this.secretKey = secretKey;
        this.payChannelId = payChannelId;
        this.isHaveWxPublic = isHaveWxPublic;
    }
}
