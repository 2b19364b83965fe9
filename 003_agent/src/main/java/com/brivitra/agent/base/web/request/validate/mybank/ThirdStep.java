package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 *     第三步请求bean验证条件
 * </p>
 *
 */
public interface ThirdStep {
}
