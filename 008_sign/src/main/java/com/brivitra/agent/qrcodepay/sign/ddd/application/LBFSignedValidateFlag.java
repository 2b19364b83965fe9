/*
 * Four validation steps numbered 1 to 4, with no strict variants.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

public enum LBFSignedValidateFlag {
	
	FIRST_SETP(1),
	
	SECOND_SETP(2),

	THIRD_SETP(3),

	FOURTH_STEP(4);
	
	public final Integer value;
	private LBFSignedValidateFlag(Integer value) {
		this.value = value;
	}
	
	/**
	 * Returns null for an unknown or null value, since v.value.equals(null) is false.
	 */
	public static LBFSignedValidateFlag getByValue(Integer value) {
		LBFSignedValidateFlag[] values = values();
		for (LBFSignedValidateFlag v : values) {
			if (v.value.equals(value)) {
				return v;
			}
		}
		return null;
	}
}
