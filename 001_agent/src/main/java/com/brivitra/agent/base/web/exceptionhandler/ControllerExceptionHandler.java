/*
 * Catches every Throwable thrown from controllers, logs it and returns it as an error Response
 * body with HTTP status 200. Clients must therefore read failure from the body's code rather than
 * from the status.
 */
package com.brivitra.agent.base.web.exceptionhandler;

import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.commons.exception.BaseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @description 统一异常处理
 */
@ControllerAdvice
public class ControllerExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(ControllerExceptionHandler.class);

    @ExceptionHandler
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public Response exceptionHandle(Throwable throwable) {

        log.error("异常统一处理", throwable);

        // A BaseException keeps its own error code and message.
        if (throwable instanceof BaseException) {
            BaseException ex = (BaseException) throwable;
            return ResponseUtils.error(ex.getErrCode(), ex.getErrMessage());

        } else if (throwable instanceof MethodArgumentNotValidException) {

            MethodArgumentNotValidException mane = (MethodArgumentNotValidException) throwable;
            BindingResult bindingResult = mane.getBindingResult();
            // Validation of a request body reports only the first error's default message, with
            // code "-1".
            return ResponseUtils.error("-1", bindingResult.getAllErrors().get(0).getDefaultMessage());

        } else if (throwable instanceof BindException) {

            BindException bindException = (BindException) throwable;
            BindingResult bindingResult = bindException.getBindingResult();
            // Binding of form or query parameters is handled the same way: only the first error's
            // message is returned.
            return ResponseUtils.error("-1", bindingResult.getAllErrors().get(0).getDefaultMessage());

        } else {

            // Any other error returns its raw message, which may be null.
            return ResponseUtils.error("-1", throwable.getMessage());

        }

    }

}
