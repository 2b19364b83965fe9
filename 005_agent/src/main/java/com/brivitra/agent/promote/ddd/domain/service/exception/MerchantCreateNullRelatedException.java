/*
 * Exception for a merchant creation that fails on related data, with code 003005 and a fixed
 * message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:商户增加关联错误异常
 */
public class MerchantCreateNullRelatedException extends BaseException {


    /**
     *  相关数据错误异常
     */
    public MerchantCreateNullRelatedException() {
        super("003005", "关联数据发生错误，增加失败");
    }

}
