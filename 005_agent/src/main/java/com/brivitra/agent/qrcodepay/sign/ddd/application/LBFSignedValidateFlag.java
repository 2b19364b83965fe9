/*
 * Deprecated enum numbering four validation steps 1 to 4, with getByValue mapping a code back to
 * its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

@Deprecated
public enum LBFSignedValidateFlag {

    /**
     * 验证经纬度
     */
    FIRST_SETP(1),
    /**
     * 验证基本信息
     */
    SECOND_SETP(2),
    /**
     * 验证承诺书
     */
    THIRD_SETP(3),
    /**
     * 验证签名
     */
    FOURTH_STEP(4)
			;

    public final Integer value;

    private LBFSignedValidateFlag(Integer value) {
        this.value = value;
    }
    
    /**
     * Compares with equals on the stored value, so null or an out-of-range code such as 5 returns
     * null.
     */
    public static LBFSignedValidateFlag getByValue(Integer value) {
    	for (LBFSignedValidateFlag lbfSignedValidateFlag : LBFSignedValidateFlag.values()) {
			if (lbfSignedValidateFlag.value.equals(value)) {
				return lbfSignedValidateFlag;
			}
		}
    	return null;
    }
    
}
