/*
 * Response carrying two boolean flags, unipay and agent, each described for Swagger by its
 * @ApiModelProperty text.
 */
package com.brivitra.agent.promote.web.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class ProductAndUserInfoResponse {
    @ApiModelProperty("unipay")
    private boolean unipay;

    @ApiModelProperty("agent")
    private boolean agent;

}
