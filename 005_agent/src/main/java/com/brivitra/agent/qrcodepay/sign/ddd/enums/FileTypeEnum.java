/*
 * Maps the byte codes 0 and 1 to an image kind and a file kind, and gives each constant a display
 * name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.enums;

/**
 * 文件类型
 */
public enum FileTypeEnum {

    IMG("图片", (byte)0),

    FILE("文件", (byte)1),

    ;

    public final String name;

    public final Byte value;

    FileTypeEnum(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * This is a linear search over the constants. A negative or unmatched code returns null, so
     * callers must handle null.
     */
    public static final FileTypeEnum of(byte value) {
        if (value < 0) {
            return null;
        }
        for (FileTypeEnum f : values()) {
            if (f.value.byteValue() == value) {
                return f;

            }

        }

        return null;
    }
}
