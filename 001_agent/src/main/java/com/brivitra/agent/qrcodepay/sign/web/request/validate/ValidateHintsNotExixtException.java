/*
 * Signals an unmapped validation flag, carrying error code "008001" and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.web.request.validate;

import com.brivitra.commons.exception.BaseException;

/**
 * <p>
 * 不存在校验类型异常
 * </p>
 *
 */
public class ValidateHintsNotExixtException extends BaseException {

    public ValidateHintsNotExixtException(){
        super("008001","验证类型不存在");
    }
}
