/*
 * Kinds of file-upload request; each constant holds a display label and the request instruction
 * string sent with it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model;

/**
 * 文件上传接口类型
 */
public enum UploadClientTypeEnum {

    /** 上传文件 */
    UPLOAD("上传文件", "UPLOAD"),
    /** 提交信息（相对于上传文件） */
    COMMIT("提交", "COMMIT");

    /** 名称 */
    public String name;
    /** 请求指令 */
    public String type;

    /**
     * The public name field holds the Chinese label, while the inherited name() method still
     * returns UPLOAD or COMMIT.
     */
    UploadClientTypeEnum(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
