/*
 * Bestpay validation steps, where the tens digit is the step and a trailing 1 marks the strict
 * form; step four exists only as strict 41.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

/**
 * 翼支付验证流程步骤
 */
public enum BestpaySignedValidateFlag {
	FIRST_SETP(10),
	FIRST_SETP_STRICT(11),
	SECOND_SETP(20),
	SECOND_SETP_STRICT(21),
	THIRD_SETP(30),
	THIRD_SETP_STRICT(31),
	FOURTH_STEP_STRICT(41);
	
	public final Integer value;
	private BestpaySignedValidateFlag(Integer value) {
		this.value = value;
	}
	
	/**
	 * Linear search by code that returns null for an unknown or null value.
	 */
	public static BestpaySignedValidateFlag getByValue(Integer value) {
		BestpaySignedValidateFlag[] values = values();
		for (BestpaySignedValidateFlag v : values) {
			if (v.value.equals(value)) {
				return v;
			}
		}
		return null;
	}
}
