package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  第一步 验证
 * </p>
 *
 */
public interface FirstStepStrictHints extends ArgsValidateHints {
}
