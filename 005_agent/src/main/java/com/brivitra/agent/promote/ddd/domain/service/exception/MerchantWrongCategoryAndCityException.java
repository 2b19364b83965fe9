/*
 * Exception for a merchant update whose province or city or business category fails validation,
 * with code 003006.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:经营类目和省市错误异常
 */
public class MerchantWrongCategoryAndCityException extends BaseException {


    /**
     *  经营类目和省市错误异常
     */
    public MerchantWrongCategoryAndCityException() {
        super("003006", "省市或者经营类目校验不通过，修改失败");
    }

}
