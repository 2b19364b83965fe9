/*
 * Holds one enterprise merchant's onboarding request for bestpoly: a step number, merchant and
 * contact details, nested base, bank, contact and certificate payloads, and offline agreement and
 * login-password options.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.bestpoly.response.MctProdAuthBankInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthBaseInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthContactInfoDTO;
import com.brivitra.bestpoly.response.MctProdIdentifyApplyReqDTO;

import java.util.List;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field. The 10–42
 * range on step is checked only when a validator runs on this object, and a null step passes that
 * check.
 */
@Data
public class SignBestPolyEnterpriseDTO {
    /**进件步骤参数**/
    @Range(min = 10,max = 42,message = "进件步骤参数异常")
    private Integer step;
    /** 商户id **/
    private Long merchantId;
    /** 联系人手机号 **/
    private String contactPhone;
    /** MCC文本 **/
    private String mccText;
    /** 地址文本 **/
    private String addressText;
    /** 基础资料 **/
    private MctProdAuthBaseInfoDTO mctProdAuthBaseInfoDTO;
    /** 银行卡信息 **/
    private MctProdAuthBankInfoDTO mctProdAuthBankInfoDTO;
    /** 联系人信息 **/
    private List<MctProdAuthContactInfoDTO> contactInfoDTOList;
    /** 商户证件信息 **/
    private List<MctProdIdentifyApplyReqDTO> identifyList;
    /** 是否生成账号密码 **/
    private Boolean generateLoginPwd;
    /** 线下协议-交易费率 **/
    private String fee;
    /** 线下协议图片 **/
    private String offlineAgreementPic;
    /** 结算类型 **/
    private String settlementType;
    /** 性别标准 **/
    private String gender;
    /** 推荐编号 **/
    private String recommendNo;
    /** bestpoly商户号 **/
    private String bestpolyMchNo;

}
