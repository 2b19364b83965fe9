package com.brivitra.agent.business.ddd.domain.service.common;

/**
 * Where an uploaded material goes: the OSS file store or the Alipay image upload.
 */
public enum UploadMaterialType {
    OSS((byte) 1),
    ALI((byte) 2);

    private final Byte code;

    UploadMaterialType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
}
