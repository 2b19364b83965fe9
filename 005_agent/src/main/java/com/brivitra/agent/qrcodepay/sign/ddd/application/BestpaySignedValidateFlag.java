/*
 * Deprecated enum of validation step flags, each holding an Integer code. Codes go up in tens per
 * step, and each STRICT variant is one higher than its step; the fourth step has only a strict
 * code, 41.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

@Deprecated
public enum BestpaySignedValidateFlag {

    /**
     * 验证经纬度
     */
    FIRST_SETP(10),
    /**
     * 强制验证，不验证经纬度
     */
    FIRST_SETP_STRICT(11),
    /**
     * 验证基本信息
     */
    SECOND_SETP(20),
    SECOND_SETP_STRICT(21),
    /**
     * 验证承诺书
     */
    THIRD_SETP(30),
    THIRD_SETP_STRICT(31),
    /**
     * 验证签名
     */
    FOURTH_STEP_STRICT(41)
            ;

    public final Integer value;

    private BestpaySignedValidateFlag(Integer value) {
        this.value = value;
    }
    
    /**
     * Linear scan comparing with equals, so a null or unknown value such as 40 returns null
     * instead of throwing.
     */
    public static BestpaySignedValidateFlag getByValue(Integer value) {
    	for (BestpaySignedValidateFlag bestpaySignedValidateFlag : BestpaySignedValidateFlag.values()) {
			if (bestpaySignedValidateFlag.value.equals(value)) {
				return bestpaySignedValidateFlag;
			}
		}
    	return null;
    }
    
}
