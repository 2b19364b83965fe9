/*
 * Carries three store photo strings and two identifiers; Bean Validation rejects a null photo or
 * one over 255 characters, yet an empty string passes both checks.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SubmitStoreImgRequest {

    /**
     * Neither id carries a constraint, so either may arrive null.
     */
    private Long registerId;

    private Long merchantId;

    /**
     * 店铺门头照（照片）
     */
    @NotNull(message = "店铺门头照图片不能为空")
    @Length(min = 0, max = 255, message = "店铺门头照（照片）未正确填写")
    private String storeHeadImg;

    /**
     * 店内实景（照片）
     */
    @NotNull(message = "店内实景图片不能为空")
    @Length(min = 0, max = 255, message = "店内实景（照片）未正确填写")
    private String storeViewImg;

    /**
     * 店内收银台（照片）
     */
    @NotNull(message = "店内收银台图片不能为空")
    @Length(min = 0, max = 255, message = "店内收银台（照片）未正确填写")
    private String storeCashierImg;

}
