/*
 * Output shape for one notice: the form's fields plus creator, creatorName and release, create and
 * update times, with no validation.
 */
package com.brivitra.agent.business.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoticeInfoResponse {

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
