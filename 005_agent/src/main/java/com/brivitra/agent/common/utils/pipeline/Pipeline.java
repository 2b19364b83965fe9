package com.brivitra.agent.common.utils.pipeline;

import java.util.List;

/**
 * description :管道接口
 */
public interface Pipeline<C extends Context, E extends Exception> {

    /**
     * 获取名字
     *
     * @return
     */
    String getName();

    /**
     * 添加一个处理类
     *
     * @param principaleValve
     */
    public void addValve(Handler<C, E> principaleValve);

    /**
     * 删除处理类
     *
     * @param valve
     */
    public void removeValve(Handler<C, E> valve);

    /**
     * 获取所有处理器
     *
     * @return
     */
    public List<Handler<C, E>> getValves();

    /**
     * 处理请求
     *
     * @param context
     * @throws Exception
     */
    public void handle(C context) throws Exception;

}
