/*
 * Business exception raised with error code 004002 and a fixed message.
 */
package com.brivitra.agent.product.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class ProductOfficialCheckException extends BaseException {

    public ProductOfficialCheckException(){
        super("004002","服务商审核异常");
    }
}
