package com.brivitra.agent.common.utils.pipeline;

/**
 * description :上下文接口
 */
public interface Context {

}
