/*
 * Adds to the inherited field metadata how a field is shown and edited: its label, component type,
 * hints, select options, editability and related URLs.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode cover only the fields declared here, not the inherited
 * ones.
 */
@Data
public class MchSignFieldResponse extends MchSignFieldMetaDataResponse {

    /**
     * 显示名称
     */
    private String displayName;

    /**
     * 组件类型
     */
    private String componentType;

    /**
     * 文本提示内容
     */
    private List<String> metadata;

    /**
     * select元素
     */
    private List<MchSignFieldItemResponse> items;

    /**
     * 是否可修改
     */
    private Boolean canModify;

    /**
     * 上传文件的地址
     */
    private String uploadUrl;

    /**
     * ai识别地址
     */
    private String aiUrl;

    /**
     * 其它地址
     */
    private String extraUrl;

}
