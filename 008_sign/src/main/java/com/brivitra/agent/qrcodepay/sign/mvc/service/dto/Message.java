/*
 * With @AllArgsConstructor, the constructor's parameters follow field order: id, acceptId,
 * creator, content, enable, createTime, updateTime. Reordering the fields changes that signature.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 站内消息 (copied by property name into InMessage).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Message {
    private Long id;
    private Long acceptId;
    private Long creator;
    private String content;
    private Byte enable;
    private Date createTime;
    private Date updateTime;
}
