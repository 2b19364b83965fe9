package com.brivitra.agent.business.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A message in a manager's inbox; enable 0 is unread, 1 read.
 */
@Data
public class MessageInfoDal {
    private Long id;
    private Long creator;
    private String creatorName;
    private Long acceptId;
    private String content;
    private Integer enable;
    private Date createTime;
    private Date updateTime;
}
