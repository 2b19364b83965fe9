/*
 * Raised under code 006061 when a sub-merchant number is already recorded; see
 * SignPufaBank.updateMchId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

public class SignPufaBankMchIdExistException extends BaseException {

    public SignPufaBankMchIdExistException() {
        super("006061", "子商户号已存在");
    }

}
