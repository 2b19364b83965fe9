/*
 * Business exception raised with a message about an empty commission statement upload record.
 */
package com.brivitra.agent.promote.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class ProrataSettlementUploadNullException extends BaseException {
	public ProrataSettlementUploadNullException() {
		super("","佣金流水单上传记录未空");
	}
}
