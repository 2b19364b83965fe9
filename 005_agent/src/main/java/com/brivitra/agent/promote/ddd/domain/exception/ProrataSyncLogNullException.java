/*
 * Business exception raised with a message that the commission statistics log does not exist.
 */
package com.brivitra.agent.promote.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class ProrataSyncLogNullException extends BaseException {
	public ProrataSyncLogNullException() {
		super("","佣金统计日志不存在");
	}
}
