/*
 * Business exception raised with a message that the commission amount statistic does not exist.
 */
package com.brivitra.agent.promote.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class ProrataAmountStatisticNullException extends BaseException {
	public ProrataAmountStatisticNullException() {
		super("","返佣金额统计不存在");
	}
}
