/*
 * Holds one message about a merchant on one pay channel, with its creator and timestamps; Lombok
 * supplies accessors, an empty constructor and an all-fields constructor.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通道审核消息 (copied by property name into InSignAuditMsg).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SignAuditMsg {
    private Long id;
    private Long merchantId;
    private Integer payChannelId;
    private String message;
    private Long creator;
    private Date createTime;
    private Date updateTime;
}
