/*
 * Request body carrying three store photo strings for a register and merchant, with Lombok
 * generating the accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * Each photo accepts null or empty and fails only beyond 255 characters, with its own message;
 * neither id is constrained.
 */
@Data
public class SaveStoreImgRequest {
    //报件id
    private Long registerId;
    //商户id
    private Long merchantId;
    //店铺门头照
    @Length(min = 0, max = 255, message = "店铺门头照（照片）未正确填写")
    private String storeHeadImg;
    //店内实景照
    @Length(min = 0, max = 255, message = "店内实景（照片）未正确填写")
    private String storeViewImg;
    //店内收银台照
    @Length(min = 0, max = 255, message = "店内收银台（照片）未正确填写")
    private String storeCashierImg;
}
