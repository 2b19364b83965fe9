package com.brivitra.agent.qrcodepay.sign.ddd.application;

import org.apache.commons.lang3.Validate;

/**
 * Coordinate systems, each with a numeric code and the type name passed on to store GPS handling.
 */
public enum CoordType {
	BAIDU(1, "bd09mc"), TENGXUN(2, "gcj02ll");
	
	public final Integer code;
	public final String value;
	private CoordType(Integer code, String value) {
		this.code = code;
		this.value = value;
	}

	/**
	 * A null code fails in Validate.notNull, and an unmatched code throws
	 * IllegalArgumentException.
	 */
	public static CoordType getType(Integer code) {
		Validate.notNull(code);
		for (CoordType type : CoordType.values()) {
			if (code == type.code) {
				return type;
			}
		}
		throw new IllegalArgumentException("经纬度参数错误");
	}
	
}
