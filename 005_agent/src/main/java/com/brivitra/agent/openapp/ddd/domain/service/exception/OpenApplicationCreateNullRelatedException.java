/*
 * Exception that reports error code 017003, with either the caller's message or a fixed default
 * message saying related data failed during creation.
 */
package com.brivitra.agent.openapp.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class OpenApplicationCreateNullRelatedException extends BaseException {
    public OpenApplicationCreateNullRelatedException(String message){
        super("017003",message);
    }

    public OpenApplicationCreateNullRelatedException(){
        super("017003", "关联数据发生错误，增加失败");
    }

}
