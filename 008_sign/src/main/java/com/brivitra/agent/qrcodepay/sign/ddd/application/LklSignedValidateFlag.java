/*
 * Lakala validation steps: codes 10, 20 and 30 for the normal checks, and 11, 21 and 31 for their
 * strict forms.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

/**
 * 拉卡拉渠道验证流程步骤
 */
public enum LklSignedValidateFlag {
	
	FIRST_SETP(10),
	FIRST_SETP_STRICT(11),
	SECOND_SETP(20),
	SECOND_SETP_STRICT(21),
	THIRD_SETP(30),
	THIRD_SETP_STRICT(31);
	
	public final Integer value;
	private LklSignedValidateFlag(Integer value) {
		this.value = value;
	}
	
	/**
	 * Returns null when no step has the given value, including for null.
	 */
	public static LklSignedValidateFlag getByValue(Integer value) {
		LklSignedValidateFlag[] values = values();
		for (LklSignedValidateFlag v : values) {
			if (v.value.equals(value)) {
				return v;
			}
		}
		return null;
	}
}
