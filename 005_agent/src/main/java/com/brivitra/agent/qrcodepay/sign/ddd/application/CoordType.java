/*
 * Deprecated enum pairing an Integer code with a coordinate-type string; getType maps code 1 or 2
 * to its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import org.apache.commons.lang3.Validate;

@Deprecated
public enum CoordType {

    BAIDU(1, "bd09mc"),
    TENGXUN(2, "gcj02ll");

    public final Integer code;
    public final String value;

    private CoordType(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    public static CoordType getType(Integer code) {
    	// A null code fails here with NullPointerException; any code other than 1 or 2 ends in
    	// IllegalArgumentException.
    	Validate.notNull(code);
    	for (CoordType coordType : CoordType.values()) {
			if (code == coordType.code) {
				return coordType;
			}
		}
    	throw new IllegalArgumentException("经纬度参数错误");
    }
    
}
