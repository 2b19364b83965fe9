/*
 * Exception for a merchant update whose parameters fail validation, with code 003007 and a fixed
 * message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:参数校验异常
 */
public class MerchantParameterNoCheckException extends BaseException {


    /**
     *   参数校验异常
     */
    public MerchantParameterNoCheckException() {
        super("003007", "参数校验不通过，修改失败");
    }

}
