/*
 * Lists the signing states, each pairing a display label with a byte code from 0 to 9. getByValue
 * turns a stored code back into its constant by scanning values() in declaration order. getName
 * returns the label, not the constant's Enum.name().
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

/**
 * 签约状态
 */
public enum SignStatus {
    NOT_OPENED("未开通", (byte) 0),

    AGENT_AUDITING("待运渠审核", (byte) 1),

    AUDITING("待服务商审核", (byte) 2),

    THIRD_AUDITING("第三方审核中", (byte) 3),

    APPROVED("已签约", (byte) 4),

    REFUSED("签约失败", (byte) 5),

    WAIT_SIGN("待签约", (byte) 6),

    /**
    图片上传至微信校验，验证中
     */
    VERIFY_WX("微信验证中", (byte) 7),

    MODIFYING("修改中", (byte) 8),

    MODIFY_FAIL("修改失败", (byte) 9)




    ;

    public final String name;
    public final Byte code;


    SignStatus(String name, Byte code) {
        this.code = code;
        this.name = name;
    }

    /**
     * 通过value 获取枚举
     *
     * @param code 枚举code
     * @return 返回枚举, 没有则返回null
     */
    public static SignStatus getByValue(Byte code) {
        for (SignStatus status : SignStatus.values()) {
            // status.code is never null for any constant, so a null argument simply fails to
            // match. For example, getByValue((byte) 7) returns VERIFY_WX, while 10 or null returns
            // null.
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }

}
