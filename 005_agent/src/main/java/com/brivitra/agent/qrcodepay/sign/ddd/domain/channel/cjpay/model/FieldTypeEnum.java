package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model;

/**
 * 字段类型：实质上是商户进件接口功能划分
 */
public enum FieldTypeEnum {

    /** 正常字段，进件接口直接提交 */
    NORMAL,
    /** 文件url接口：先上传文件返回文件地址，再请求提交 */
    FILE_URL,
    /** 上传接口：仅上传文件返回文件地址 */
    UPLOAD,
    /** 提交接口：仅提交已上传的文件或者其他字段 */
    COMMIT
}
