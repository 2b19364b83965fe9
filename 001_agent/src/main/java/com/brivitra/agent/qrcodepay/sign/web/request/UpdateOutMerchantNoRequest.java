package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
  * 外部商户号修改
  */
@ApiModel
@Data
public class UpdateOutMerchantNoRequest
{
    /**
     * 商户id
     */
    @ApiModelProperty(value = "商户id", required = true, dataType = "Long")
    private Long merchantId;

    /**
     * 外部商户号
     */
    @Length(min = 0, max = 128, message = "外部商户号未正确填写")
    @ApiModelProperty(value = "外部商户号", required = true, dataType = "String")
    private String outMerchantNo;
}
