/*
 * Holds a named, ordered handler list and runs a request through it. Each handle call builds a
 * fresh SimpleHandlerChain, so repeated runs never share chain position, while all runs share this
 * one list.
 */
package com.brivitra.agent.common.utils.pipeline.impl;

import com.brivitra.agent.common.utils.pipeline.Context;
import com.brivitra.agent.common.utils.pipeline.Handler;
import com.brivitra.agent.common.utils.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.List;

public class SimplePipeline<C extends Context, E extends Exception> implements Pipeline<C, E> {
    private String name;
    private List<Handler<C, E>> handlerList = new ArrayList<>(5);

    public void setHandlerList(List<Handler<C, E>> handlerList) {
        this.handlerList = handlerList;
    }

    /**
     * 添加一个处理类
     *
     * @param principaleValve
     */
    @Override
    public void addValve(Handler<C, E> principaleValve) {
        handlerList.add(principaleValve);
    }

    /**
     * 删除处理类
     *
     * @param valve
     */
    @Override
    public void removeValve(Handler<C, E> valve) {
        // List.remove(Object) drops only the first equal handler; removing one that is absent
        // changes nothing.
        handlerList.remove(valve);
    }

    /**
     * 获取所有处理器
     *
     * @return
     */
    @Override
    public List<Handler<C, E>> getValves() {
        // Returns the live list itself, so edits by callers change later runs.
        return handlerList;
    }

    /**
     * 处理请求
     *
     * @param context
     */
    @Override
    public void handle(C context) throws Exception {
        //开始调用管道
        SimpleHandlerChain<C, E> sphc = new SimpleHandlerChain<>(getValves());
        // Starts at the first handler; with an empty list this returns at once and no handler
        // runs.
        sphc.handleNext(context);

    }

    /**
     * 获取名字
     *
     * @return
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
