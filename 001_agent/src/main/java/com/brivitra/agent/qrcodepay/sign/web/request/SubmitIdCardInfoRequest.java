package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * @功能描述: 保存身份证信息请求类
 */
@Data
public class SubmitIdCardInfoRequest {

    /**
     * 报备流水id
     */
    private Long registerId;
    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 证件正面图片
     */
    @NotNull(message = "证件正面图片不能为空")
    @Length(min = 0, max = 255, message = "身份证正面（照片）未正确填写")
    private String certificateFrontImg;

    /**
     * 证件姓名
     */
    @NotNull(message = "证件姓名不能为空")
    @Length(min = 0, max = 20, message = "姓名未正确填写")
    private String certificateName;

    /**
     * 证件号码
     */
    @NotNull(message = "证件号码不能为空")
    @Length(min = 0, max = 18, message = "证件号码未正确填写")
    private String certificateCode;

    /**
     * 证件反面图片
     */
    @NotNull(message = "证件反面图片不能为空")
    @Length(min = 0, max = 255, message = "身份证反面（照片）未正确填写")
    private String certificateBackImg;

    /**
     * 证件是否可以长期有效
     */
    @NotNull(message = "证件是否长期有效不能为空")
    private Byte certificateIsLong;

    /**
     * 证件有效期开始时间
     */
    @NotNull(message = "有效起始时间不能为空")
    @Length(min = 0, max = 30, message = "有效起始时间未正确填写")
    private String certificateBegin;

    /**
     * 证件有效期结束时间
     */
    @Length(min = 0, max = 30, message = "有效到期时间未正确填写")
    private String certificateEnd;

    /**
     * 法人手持身份证照片（照片）
     */
    @Length(min = 0, max = 255, message = "法人手持身份证（照片）未正确填写")
    private String personalPhotoImg;
}
