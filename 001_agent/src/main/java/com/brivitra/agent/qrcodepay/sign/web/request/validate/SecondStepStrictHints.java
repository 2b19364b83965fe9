package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *   第二步 验证
 * </p>
 *
 */
public interface SecondStepStrictHints extends ArgsValidateHints {
}
