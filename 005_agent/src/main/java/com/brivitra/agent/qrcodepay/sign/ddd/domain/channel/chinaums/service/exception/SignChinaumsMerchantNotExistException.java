/*
 * Deprecated exception for a missing Chinaums merchant sign-up record; its no-argument constructor
 * always passes code 175001 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 商户签约银联商务信息不存在
 */
@Deprecated
public class SignChinaumsMerchantNotExistException extends BaseException{

    public SignChinaumsMerchantNotExistException() {
        super("175001", "银联商务进件记录不存在");
    }

}
