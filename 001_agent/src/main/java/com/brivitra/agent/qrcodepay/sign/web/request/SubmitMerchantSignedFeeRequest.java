/*
 * Carries a merchant's settlement bank account details and fee list as a request body, with Bean
 * Validation constraints that reject missing or over-long fields when the object is validated;
 * Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedFeeCondition;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
@ApiModel
public class SubmitMerchantSignedFeeRequest {

    /**
     * Neither id has a constraint, so either or both may be null.
     */
    @ApiModelProperty(value = "入驻id", required = false, dataType = "Long")
    private Long registerId;

    @ApiModelProperty(value = "商户id", required = false, dataType = "Long")
    private Long merchantId;

    /**
     * Length accepts null, so NotNull is paired with it to make the field required; together they
     * demand 1 to 255 characters.
     */
    @NotNull(message = "银行卡正面（照片）不能为空")
    @Length(min = 1, max = 255, message = "银行卡正面（照片）正确填写")
    @ApiModelProperty(value = "银行卡正面（照片）", required = true, dataType = "String")
    private String bankCardFront;

    /**
     * Only presence is checked; nothing restricts the value to the documented 1 or 2.
     */
    @NotNull(message = "账户类型不能为空")
    @ApiModelProperty(value = "银行卡账户类型 1:对公账户 2:法人账户", required = true, dataType = "Byte")
    private Byte bankAccountType;

    @NotNull(message = "开户名称不能为空")
    @Length(min = 1, max = 45, message = "开户名称未正确填写")
    @ApiModelProperty(value = "银行卡开户名称", required = true, dataType = "String")
    private String bankAccountName;

    @NotNull(message = "银行账号不能为空")
    @Length(min = 1, max = 20, message = "银行账号未正确填写")
    @ApiModelProperty(value = "银行卡银行账号", required = true, dataType = "String")
    private String bankAccountNo;

    @NotNull(message = "开户银行不能为空")
    @Length(min = 1, max = 45, message = "开户银行未正确填写")
    @ApiModelProperty(value = "开户银行", required = true, dataType = "String")
    private String bankName;

    /**
     * Exactly 12 characters are required, so an 11- or 13-character value fails; bankClearNo
     * follows the same rule.
     */
    @NotNull(message = "开户行号（联行号）不能为空")
    @Length(min = 12, max = 12, message = "开户行号（联行号）未正确填写")
    @ApiModelProperty(value = "开户行号（联行号）", required = true, dataType = "String")
    private String bankNo;

    @NotNull(message = "清算行号不能为空")
    @Length(min = 12, max = 12, message = "清算行号未正确填写")
    @ApiModelProperty(value = "清算行号", required = true, dataType = "String")
    private String bankClearNo;

    @NotNull(message = "开户银行城市（省）不能为空")
    @Length(min = 1, max = 20, message = "开户银行城市（省）未正确填写")
    @ApiModelProperty(value = "开户银行城市 省", required = true, dataType = "String")
    private String bankProvince;

    @NotNull(message = "开户银行城市（市）不能为空")
    @Length(min = 1, max = 20, message = "开户银行城市（市）未正确填写")
    @ApiModelProperty(value = "开户银行城市 市", required = true, dataType = "String")
    private String bankCity;

    /**
     * Optional: null or an empty string passes, and only more than 255 characters fails.
     */
    @Length(min = 0, max = 255, message = "开户许可证（照片）未正确填写")
    @ApiModelProperty(value = "开户许可证（照片）", required = false, dataType = "String")
    private String industryLicensePhotoImg;

    @NotNull(message = "费率不能为空")
    @ApiModelProperty(value = "费率列表", required = true, dataType = "List")
    private List<MerchantSignedFeeCondition> feeLists;
}
