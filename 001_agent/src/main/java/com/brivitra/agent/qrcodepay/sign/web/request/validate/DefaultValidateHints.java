package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  默认验证
 * </p>
 *
 */
public interface DefaultValidateHints extends ArgsValidateHints {
}
