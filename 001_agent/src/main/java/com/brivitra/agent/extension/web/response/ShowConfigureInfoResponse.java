/*
 * Output shape with id, Byte status and payEntry, three poster strings and create and update
 * times.
 */
package com.brivitra.agent.extension.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShowConfigureInfoResponse {
    private Long id;
    private Byte status;
    private String posterUrl;
    private String posterOss;
    private String posterOssUrl;
    private Date createTime;
    private Date updateTime;
    private Byte payEntry;
}
