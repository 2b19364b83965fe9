/*
 * Walks a handler list, one entry per handleNext call, and each handler passes control on by
 * calling back in; the stored position makes each chain good for one pass only.
 */
package com.brivitra.agent.common.utils.pipeline.impl;

import com.brivitra.agent.common.utils.pipeline.Context;
import com.brivitra.agent.common.utils.pipeline.Handler;
import com.brivitra.agent.common.utils.pipeline.HandlerChain;

import java.util.List;

public class SimpleHandlerChain<C extends Context, E extends Exception> implements HandlerChain<C, E> {
    private List<Handler<C, E>> handlerList = null;

    private int index = 0;

    private int size;

    protected SimpleHandlerChain(List<Handler<C, E>> handlerList) {
        this.handlerList = handlerList;
        size = handlerList.size();
    }

    /**
     * 处理下一个
     *
     * @param context
     * @throws Exception
     */
    @Override
    public void handleNext(C context) throws Exception {
        if (index < size) {
            // Incrementing before handle runs lets a nested handleNext reach the following
            // handler; once index reaches size, calls return silently.
            Handler<C, E> handler = handlerList.get(index++);
            handler.handle(context, this);
        }
    }
}
