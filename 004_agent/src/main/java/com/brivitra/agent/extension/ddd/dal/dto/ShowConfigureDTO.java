package com.brivitra.agent.extension.ddd.dal.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * Unlike UpdateShowConfigureCommand, this adds id, timestamps and posterOssUrl; all fields are
 * wrapper or reference types and may be null.
 */
@Setter
@Getter
public class ShowConfigureDTO {

    private Long id;
    /**
     * 是否启用 1启用 2停用
     */
    private Byte status;

    /**
     * 海报地址
     */
    private String posterUrl;

    /**
     * 海报存 oss 地址
     */
    private String posterOss;

    /**
     * 获取oss 地址
     */
    private String posterOssUrl;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 支付入口
     */
    private Byte payEntry;

}
