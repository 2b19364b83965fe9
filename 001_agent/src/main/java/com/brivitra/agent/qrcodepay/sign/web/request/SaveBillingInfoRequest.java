/*
 * Holds the account-opening and fee form as a Lombok @Data bean with generated accessors, equals,
 * hashCode and toString. Each @Length cap has min 0, so it accepts empty strings and null; only
 * over-long values fail. feeLists has no @Valid, so constraints declared on
 * MerchantSignedFeeCondition are not cascaded to its elements when this request is validated.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedFeeCondition;

import java.util.List;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * @description: 保存开户和计费信息请求
 */
@Data
public class SaveBillingInfoRequest {

    /**
     * These ids, like bankAccountType, carry no constraint and may be null.
     */
    private Long registerId;

    private Long merchantId;

    //账户类型
    private Byte bankAccountType;

    //银行卡正面照片
    @Length(min = 0, max = 255, message = "银行卡正面（照片）未正确填写")
    private String bankCardFront;

    //开户名称
    @Length(min = 0, max = 45, message = "开户名称未正确填写")
    private String bankAccountName;

    //银行账号
    @Length(min = 0, max = 20, message = "银行账号未正确填写")
    private String bankAccountNo;

    //开户银行
    @Length(min = 0, max = 45, message = "开户银行未正确填写")
    private String bankName;

    //开户行号（联行号）
    @Length(min = 0, max = 12, message = "开户行号（联行号）未正确填写")
    private String bankNo;

    //清算行号
    @Length(min = 0, max = 12, message = "清算行号未正确填写")
    private String bankClearNo;

    //开户银行城市（省）
    @Length(min = 0, max = 20, message = "开户银行城市（省）未正确填写")
    private String bankProvince;

    //开户银行城市（市）
    @Length(min = 0, max = 20, message = "开户银行城市（市）未正确填写")
    private String bankCity;

    //费率列表
    private List<MerchantSignedFeeCondition> feeLists;

    //开户许可证照片
    @Length(min = 0, max = 255, message = "开户许可证（照片）未正确填写")
    private String industryLicensePhotoImg;
}
