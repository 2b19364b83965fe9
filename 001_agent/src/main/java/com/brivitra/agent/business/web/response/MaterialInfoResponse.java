/*
 * Output shape for one material: the form's four fields plus id, creator, creatorName and create
 * and update times.
 */
package com.brivitra.agent.business.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MaterialInfoResponse {

    private Long id;
    private String name;
    private String url;
    private String description;
    private String type;
    private Long creator;
    private String creatorName;
    private Date createTime;
    private Date updateTime;
}
