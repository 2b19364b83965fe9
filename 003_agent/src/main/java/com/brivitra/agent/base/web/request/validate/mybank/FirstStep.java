package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 *  第一步请求bean校验条件
 * </p>
 *
 */
public interface FirstStep {
}
