package com.brivitra.agent.common.utils.pipeline.impl;

import com.brivitra.agent.common.utils.pipeline.Context;
import com.brivitra.agent.common.utils.pipeline.Handler;
import com.brivitra.agent.common.utils.pipeline.HandlerChain;

/**
 * description :抽象处理类
 */
public abstract class AbstractHandler<C extends Context, E extends Exception> implements Handler<C, E> {
    protected String name;

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * 处理请求
     *
     * @param context
     * @param handlerChain
     * @throws Exception
     */
    @Override
    public void handle(C context, HandlerChain<C, E> handlerChain) throws Exception {
        // A skipped handler passes the context straight on to the next handler.
        boolean skip = isSkip(context);
        if (!skip) {
            //是否执行下一处理类
            boolean isNext = doHandle(context);
            // doHandle returning false ends the run here; an exception from doHandle propagates
            // out through the chain to the pipeline caller.
            if (isNext) {
                handlerChain.handleNext(context);
            }
        } else {
            handlerChain.handleNext(context);
        }

    }

    /**
     * 是否忽略本类
     *
     * @param context
     * @return
     */
    protected abstract boolean isSkip(C context);

    /**
     * 处理请求
     *
     * @param context
     * @return
     */
    protected abstract boolean doHandle(C context) throws Exception;


}
