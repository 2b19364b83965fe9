/*
 * Deprecated enum of three validation steps, each with a base code of 10, 20 or 30 and a STRICT
 * code one higher.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

@Deprecated
public enum LklSignedValidateFlag {

    FIRST_SETP(10),
    FIRST_SETP_STRICT(11),
    SECOND_SETP(20),
    SECOND_SETP_STRICT(21),
    THIRD_SETP(30),
    THIRD_SETP_STRICT(31),
            ;

    public final Integer value;

    private LklSignedValidateFlag(Integer value) {
        this.value = value;
    }
    
    /**
     * Returns null for a null or unmatched value, for example 41, which this enum does not define.
     */
    public static LklSignedValidateFlag getByValue(Integer value) {
    	for (LklSignedValidateFlag lklSignedValidateFlag : LklSignedValidateFlag.values()) {
			if (lklSignedValidateFlag.value.equals(value)) {
				return lklSignedValidateFlag;
			}
		}
    	return null;
    }
    
}
