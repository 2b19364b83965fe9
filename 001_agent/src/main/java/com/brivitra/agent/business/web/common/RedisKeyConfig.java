/*
 * Holds shared Redis key prefixes, here for phone verification codes.
 */
package com.brivitra.agent.business.web.common;

public class RedisKeyConfig {
	/**
	 * 手机号验证码缓存key前缀
	 */
	public static final String  BCRM_WEB_TEL_CODE = "bcrm_web_tel_code_";

}
