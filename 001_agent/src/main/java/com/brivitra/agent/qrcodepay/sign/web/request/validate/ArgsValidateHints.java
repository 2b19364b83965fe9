package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  验证类型标识
 * </p>
 *
 */
public interface ArgsValidateHints {
}
