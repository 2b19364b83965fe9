/*
 * Signing workflow states with byte codes 0 to 5 in declaration order, each carrying a
 * description.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

public enum SignStatus {

    /**
     * 未开通
     */
    NOT_OPENED("未开通", (byte)0),
    /**
     * 待运渠审核
     */
    AGENT_AUDITING("待运渠审核", (byte)1),
    /**
     * 待服务商审核
     */
    AUDITING("待服务商审核", (byte)2),
    /**
     * 审核中
     */
    THIRD_AUDITING("第三方审核中", (byte)3),
    /**
     * 已签约
     */
    APPROVED("已签约", (byte)4),
    /**
     * 签约失败
     */
    REFUSED("签约失败", (byte)5);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte code;

    SignStatus(String name, Byte code) {
        this.code = code;
        this.name = name;
    }

    /**
     * Calls equals on each constant's code, so a null argument returns null instead of throwing,
     * unlike the Validate-based lookups; (byte)4 yields APPROVED and (byte)6 yields null.
     */
    public static SignStatus getByValue(Byte code) {
        for (SignStatus rs : SignStatus.values()) {
            if (rs.code.equals(code)) {
                return rs;
            }
        }
        return null;
    }
}
