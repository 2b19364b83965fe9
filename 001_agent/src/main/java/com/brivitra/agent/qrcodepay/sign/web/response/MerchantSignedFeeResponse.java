/*
 * Carries a merchant's signing data back to the client: registration and merchant ids, display
 * name, settlement bank account with card and licence images, and separate WeChat, Alipay and
 * UnionPay fees. It holds no logic; Lombok and Swagger annotations supply accessors and API docs.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.FeeDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ImageDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class MerchantSignedFeeResponse {

    /**
     * The required flags only shape the Swagger docs; nothing in this class rejects a null value.
     */
    @ApiModelProperty(value = "入驻id",required = false,dataType = "Long")
    private Long registerId;

    @ApiModelProperty(value = "商户id",required = false,dataType = "Long")
    private Long merchantId;

    @ApiModelProperty(value = "商户名称",required = false,dataType = "String")
    private String displayName;


    @ApiModelProperty(value = "银行卡正面图片",required = true,dataType = "Array")
    private List<ImageDTO> bankCardFront;

    /**
     * Only codes 1 and 2 are described, yet the Byte field holds any value or null.
     */
    @ApiModelProperty(value = "银行卡账户类型 1:对公账户 2:法人账户",required = true,dataType = "Byte")
    private Byte bankAccountType;

    @ApiModelProperty(value = "银行卡开户名称",required = true,dataType = "String")
    private String bankAccountName;

    @ApiModelProperty(value = "银行卡银行账号",required = true,dataType = "String")
    private String bankAccountNo;

    @ApiModelProperty(value = "开户银行",required = true,dataType = "String")
    private String bankName;

    @ApiModelProperty(value = "开户行号",required = true,dataType = "String")
    private String bankNo;

    @ApiModelProperty(value = "清算行号",required = true,dataType = "String")
    private String bankClearNo;

    @ApiModelProperty(value = "开户银行城市 省",required = true,dataType = "String")
    private String bankProvince;

    @ApiModelProperty(value = "开户银行城市 市",required = true,dataType = "String")
    private String bankCity;

    @ApiModelProperty(value = "开户许可证图片",required = true,dataType = "Array")
    private List<ImageDTO> industryLicensePhotoImg;

    /**
     * Each payment channel has its own FeeDTO, so the three rates can differ.
     */
    @ApiModelProperty(value = "微信费率",required = true)
    private FeeDTO wxFee;

    @ApiModelProperty(value = "支付宝费率",required = true)
    private FeeDTO aliFee;

    @ApiModelProperty(value = "银联费率",required = true)
    private FeeDTO unionFee;
}
