/*
 * Contract for choosing a validation hint class from a request-specific key.
 */
package com.brivitra.agent.base.web.request.validate;

/**
 * 对请求参数的bean验证 条件工厂
 *
 */
public interface ValidateHintsFactory<T> {

    Class getValidateHints(T type);
}
