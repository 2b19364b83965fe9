package com.brivitra.agent.base.web.request.validate;

/**
 * 第三步严格验证条件
 *
 */
public interface ThirdStepStrictHints extends ArgsValidateHints {
}
