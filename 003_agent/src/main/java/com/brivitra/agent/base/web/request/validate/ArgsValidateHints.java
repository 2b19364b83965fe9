package com.brivitra.agent.base.web.request.validate;

/**
 * bean验证标记接口
 *
 */
public interface ArgsValidateHints {
}
