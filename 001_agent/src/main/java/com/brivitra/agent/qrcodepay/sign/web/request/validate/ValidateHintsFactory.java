package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  参数校验器工厂
 * </p>
 *
 */
public interface ValidateHintsFactory<T> {

    /**
     * 根据传入的标识 获取验证类型
     * @param flag 标识位
     */
    Class getValidateHints(T flag);
}
