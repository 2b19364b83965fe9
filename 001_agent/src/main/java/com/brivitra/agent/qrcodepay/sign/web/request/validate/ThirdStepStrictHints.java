package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  第三步 验证
 * </p>
 *
 */
public interface ThirdStepStrictHints extends ArgsValidateHints {
}
