package com.brivitra.agent.base.web.request.validate;

/**
 * 第一步严格验证条件
 *
 */
public interface FirstStepStrictHints extends ArgsValidateHints {
}
