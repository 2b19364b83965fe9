/*
 * Business exception raised with a message that the commission rate record does not exist.
 */
package com.brivitra.agent.promote.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class ProrataSettlementNullException extends BaseException {
	public ProrataSettlementNullException() {
		super("","返佣比例记录不存在");
	}
}
