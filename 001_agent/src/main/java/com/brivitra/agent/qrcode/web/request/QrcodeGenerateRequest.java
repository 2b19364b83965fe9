/*
 * Validated request that carries only how many codes to generate.
 */
package com.brivitra.agent.qrcode.web.request;

import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@Data
public class QrcodeGenerateRequest {
    /**
     * Null is rejected and 0 to 1000 inclusive is accepted, so zero passes.
     */
    @NotNull(message = "生成数量不能为空")
    @Min(value = 0,message = "生成数量不能小于0")
    @Max(value = 1000,message = "生成数量最多1000")
    private Long generateNumber;
}
