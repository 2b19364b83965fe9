package com.brivitra.agent.base.web.request.validate;

/**
 * 最后一步严格验证条件
 *
 */
public interface FinallyStepStrictHints extends ArgsValidateHints {
}
