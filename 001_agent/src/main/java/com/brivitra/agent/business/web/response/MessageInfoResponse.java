/*
 * Describes one message: its id, creator and acceptId, its content, an Integer enable value and
 * two timestamps.
 */
package com.brivitra.agent.business.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MessageInfoResponse {
    private Long id;
    private Long creator;
    private Long acceptId;
    private String content;
    private Integer enable;
    private Date createTime;
    private Date updateTime;
}
