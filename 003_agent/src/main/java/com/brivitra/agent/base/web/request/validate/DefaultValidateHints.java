package com.brivitra.agent.base.web.request.validate;

/**
 * 默认验证条件
 *
 */
public interface DefaultValidateHints extends ArgsValidateHints {
}
