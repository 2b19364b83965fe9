/*
 * Base exception with code 006061, thrown by SignPufaBank.updateMchId when a sub-merchant number
 * is already set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @description mch_id存在
 *
 */
@Deprecated
public class SignPufaBankMchIdExistException extends BaseException {

    public SignPufaBankMchIdExistException() {
        super("006061", "子商户号已存在");
    }
}
