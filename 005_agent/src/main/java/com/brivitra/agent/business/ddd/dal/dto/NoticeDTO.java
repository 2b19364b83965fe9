/*
 * A notice row with its creator's id and name, published and plat Byte codes, an integer type, and
 * release, create and update times. These are the same codes NoticeQueryCondition filters on.
 */
package com.brivitra.agent.business.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A notice with its creator.
 */
@Data
public class NoticeDTO {
    private Long id;
    private String title;
    private String content;
    private String attachment;
    private Long creator;
    private String creatorName;
    private Byte published;
    private Integer type;
    private Byte plat;
    private Date releaseTime;
    private Date createTime;
    private Date updateTime;
}
