/*
 * Business exception with code 017003 for a failed creation caused by related data; the
 * no-argument form supplies a default message.
 */
package com.brivitra.agent.openapp.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class OpenApplicationCreateNullRelatedException extends BaseException {

    public OpenApplicationCreateNullRelatedException(String errMessage) {
        super("017003", errMessage);
    }

    public OpenApplicationCreateNullRelatedException() {
        super("017003", "关联数据发生错误，增加失败");
    }
}
