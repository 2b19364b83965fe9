package com.brivitra.agent.qrcodepay.sign.web.request.validate;

/**
 * <p>
 *  完成时 验证
 * </p>
 *
 */
public interface FinallyStepStrictHints extends ArgsValidateHints {
}
