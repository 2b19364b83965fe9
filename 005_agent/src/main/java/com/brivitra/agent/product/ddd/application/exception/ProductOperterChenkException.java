/*
 * Business exception raised with error code 004001 and a fixed message.
 */
package com.brivitra.agent.product.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class ProductOperterChenkException extends BaseException {

    public ProductOperterChenkException() {
        super("004001","运营商审核异常");
    }
}
