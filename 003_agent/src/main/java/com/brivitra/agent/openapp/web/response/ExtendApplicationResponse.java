package com.brivitra.agent.openapp.web.response;

import lombok.Data;

/**
 * 扩展应用列表项，属性从 ExtendApplicationDTO 按名复制
 */
@Data
public class ExtendApplicationResponse {

    /**
     * 应用id
     */
    private Long id;

    /**
     * 序号
     */
    private Long serialNumber;

    /**
     * 应用名称
     */
    private String name;

    /**
     * 图标（下载地址）
     */
    private String applicationPicture;
}
