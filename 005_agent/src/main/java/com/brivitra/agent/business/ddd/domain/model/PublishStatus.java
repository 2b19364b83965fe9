/*
 * Publish state of a record, each constant carrying a display name and the byte code stored for
 * it.
 */
package com.brivitra.agent.business.ddd.domain.model;

public enum PublishStatus {

    NOT_PUBLISH("未发布", (byte)0),
    PUBLISHED("已发布", (byte)1);

    private String name;
    private Byte code;

    PublishStatus(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    /**
     * @param code 代码
     * @return 本对象
     */
    public static PublishStatus getStatusByCode(Byte code) {
        for (PublishStatus type : PublishStatus.values()) {
            if (type.code.equals(code)){
                return type;
            }
        }
        // Unmatched codes, null included, yield null instead of throwing, and
        // NoticeRepository.fromId passes that null straight into the Notice.
        return null;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }
}
