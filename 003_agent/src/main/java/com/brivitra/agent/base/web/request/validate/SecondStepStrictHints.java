package com.brivitra.agent.base.web.request.validate;

/**
 * 第二步严格验证条件
 *
 */
public interface SecondStepStrictHints extends ArgsValidateHints {
}
