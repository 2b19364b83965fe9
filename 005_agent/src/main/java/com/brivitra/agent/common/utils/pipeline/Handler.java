package com.brivitra.agent.common.utils.pipeline;

/**
 * A pipeline step; later steps run only if it calls handlerChain.handleNext.
 */
public interface Handler<C extends Context, E extends Exception> {
    /**
     * 获取名字
     *
     * @return
     */
    String getName();

    /**
     * 处理请求
     *
     * @param context
     * @param handlerChain
     * @throws Exception
     */
    void handle(C context, HandlerChain<C, E> handlerChain) throws Exception;
}
