/*
 * Lombok @Data holder for an Alipay ISV record's id, its current and new rates, and when the new
 * rate takes effect.
 */
package com.brivitra.agent.system.web.response;

import lombok.Data;

import java.util.Date;

@Data
public class ALiIsvInfoResponse {

    private Long id;

    /**
     * 当前费率
     */
    private Double thisProrata;

    /**
     * 新费率
     */
    private Double newProrata;

    /**
     * 生效时间
     */
    private Date effectTime;
}
