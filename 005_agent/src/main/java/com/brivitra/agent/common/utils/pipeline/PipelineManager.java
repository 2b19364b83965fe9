package com.brivitra.agent.common.utils.pipeline;

import java.util.Iterator;

/**
 * description :管道管理的接口
 */
public interface PipelineManager<P extends Pipeline> {
    /**
     * 增加pipeline
     *
     * @param pipeline
     */
    void addPipeline(P pipeline);

    /**
     * 删除pipeline
     *
     * @param name
     */
    void removePipeline(String name);

    /**
     * 获取pipeline
     *
     * @param name
     * @return
     */
    P getPipeline(String name);

    /**
     * 获取所有的管道名字
     *
     * @return
     */
    Iterator names();

    /**
     * 获取所有的管道
     *
     * @return
     */
    Iterator pipelines();

}
