/*
 * Carries the same code and name pair as SysDictItemDTO.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import lombok.Data;

/**
 * 签约字段的一个可选项。
 */
@Data
public class MchSignFieldItemResponse {
    private String code;
    private String name;
}
