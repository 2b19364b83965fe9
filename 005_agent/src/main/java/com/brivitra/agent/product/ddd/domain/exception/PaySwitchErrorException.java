/*
 * Domain exception for a rejected pay-switch value; its code 004002 matches
 * ProductOfficialCheckException.
 */
package com.brivitra.agent.product.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class PaySwitchErrorException extends BaseException {

    public PaySwitchErrorException(){
        super("004002","小程序支付开关错误");
    }
}
