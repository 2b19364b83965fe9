/*
 * Signing states, each with two description texts, agentStatus and serviceStatus, and a byte code
 * from 0 to 5. The texts repeat across constants: AUDITING and THIRD_AUDITING share the same
 * agentStatus, and WAIT_REVIEW carries the same serviceStatus as NOT_SIGNED. Only code identifies
 * a constant.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 微信第三方服务商模式签约状态
 */
public enum WxSignStatus {

    /**
     * 未开通
     */
    NOT_SIGNED("未开通","未开通", (byte)0),

    /**
     * 待审核
     */
    WAIT_REVIEW("待审核","未开通", (byte)1),

    /**
     * 审核中
     */
    AUDITING("审核中","待审核", (byte)2),
    /**
     * 已签约
     */
    SIGNED("已签约","已签约", (byte)3),

    /**
     * 未通过
     */
    NOT_PASSED("签约失败","签约失败", (byte)4),

    THIRD_AUDITING("审核中","第三方审核中", (byte)5);

    /**
     * 枚举对应的中文描述
     * */
    public final String agentStatus;
    /**
     * 枚举对应的中文描述
     * */
    public final String serviceStatus;
    /**
     * 枚举对应的值
     * */
    public final Byte code;

    WxSignStatus(String agentStatus, String serviceStatus, Byte code) {
        this.agentStatus = agentStatus;
        this.serviceStatus = serviceStatus;
        this.code = code;
    }

    /**
     * Looks up by code alone; (byte)5 gives THIRD_AUDITING, unknown codes give null, and a null
     * code throws NullPointerException from Validate.notNull.
     */
    public static WxSignStatus get(Byte code){
        Validate.notNull(code);
        for (WxSignStatus returnValue: WxSignStatus.values()) {
            if(Objects.equals(returnValue.code,code)){
                return returnValue;
            }
        }
        return null;
    }
}
