/*
 * Swagger-documented Lombok bean for a bank's name and its opening and clearing bank numbers.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class BankInfoResponse {
    /**
     * required = true only marks the field in the generated API docs; nothing here checks it.
     */
    @ApiModelProperty(value = "银行名称", required = true,dataType = "String")
    private String bankName;

    @ApiModelProperty(value = "开户行号",required = true,dataType = "String")
    private String openingBank;

    @ApiModelProperty(value = " 清算行号",required = true,dataType = "String")
    private String clearingBank;

}
