package com.brivitra.agent.common.utils.pipeline;

/**
 * Runs the next handler; a handler that never calls this ends the run there.
 */
public interface HandlerChain<C extends Context, E extends Exception> {
    /**
     * 处理下一个
     * @param context
     * @throws Exception
     */
    void handleNext(C context) throws Exception;
}
