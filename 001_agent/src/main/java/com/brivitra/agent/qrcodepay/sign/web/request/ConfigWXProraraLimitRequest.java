/*
 * Request pairing a record id with a proraraLimit reward value. Both fields are checked non-null
 * under bean validation.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ConfigWXProraraLimitRequest {

    @NotNull(message = "id不能为空")
    private Long id;

    @NotNull(message = "奖励不能为空")
    private Double proraraLimit;


}
