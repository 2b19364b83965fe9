/*
 * Carries a merchant's bank settlement account, fee list and optional photo references as one
 * request body, with Bean Validation constraints applied when the object is validated. Each
 * @Length has min 0, so a @NotNull field still accepts an empty string. bankCardFront, bankClearNo
 * and industryLicensePhotoImg may be null, and registerId and merchantId have no constraint.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedFeeCondition;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SubmitBillingInfoRequest {

    /**
     * 报备流水id
     */
    private Long registerId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 账户类型
     */
    @NotNull(message = "银行卡账户类型不能为空")
    private Byte bankAccountType;

    /**
     * 银行卡正面（照片）
     */
    @Length(min = 0, max = 255, message = "银行卡正面（照片）正确填写")
    private String bankCardFront;

    /**
     * 开户名称
     */
    @NotNull(message = "银行卡开户名称不能为空")
    @Length(min = 0, max = 45, message = "开户名称未正确填写")
    private String bankAccountName;

    /**
     * 银行账号
     */
    @NotNull(message = "银行卡银行账号不能为空")
    @Length(min = 0, max = 20, message = "银行账号未正确填写")
    private String bankAccountNo;

    /**
     * 开户银行
     */
    @NotNull(message = "开户银行不能为空")
    @Length(min = 0, max = 45, message = "开户银行未正确填写")
    private String bankName;

    /**
     * 开户行号（联行号）
     */
    @NotNull(message = "开户行号不能为空")
    @Length(min = 0, max = 12, message = "开户行号（联行号）未正确填写")
    private String bankNo;

    /**
     * 清算行号
     */
    @Length(min = 0, max = 12, message = "清算行号未正确填写")
    private String bankClearNo;

    /**
     * 省
     */
    @NotNull(message = "开户银行城市 省不能为空")
    @Length(min = 0, max = 20, message = "开户银行城市（省）未正确填写")
    private String bankProvince;

    /**
     * 市
     */
    @NotNull(message = "开户银行城市 市不能为空")
    @Length(min = 0, max = 20, message = "开户银行城市（市）未正确填写")
    private String bankCity;

    /**
     * 费率列表
     */
    @NotNull(message = "费率列表不能为空")
    private List<MerchantSignedFeeCondition> feeLists;

    /**
     * 开户许可证（照片）
     */
    @Length(min = 0, max = 255, message = "开户许可证（照片）未正确填写")
    private String industryLicensePhotoImg;
}
