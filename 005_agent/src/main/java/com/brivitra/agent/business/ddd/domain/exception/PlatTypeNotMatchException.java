/*
 * Thrown by the Notice constructor and by updateNotice for an unknown notice type code or platform
 * code; it carries code 007003.
 */
package com.brivitra.agent.business.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 文件描述:平台类型不匹配
 */
public class PlatTypeNotMatchException extends BaseException{

    public PlatTypeNotMatchException(){
        super("007003","平台类型不匹配");
    }

}
