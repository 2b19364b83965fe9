package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 * 第二步请求bean验证条件
 * </p>
 *
 */
public interface SecondStep {
}
