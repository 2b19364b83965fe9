/*
 * Keeps pipelines in a map keyed by each pipeline's own name, so lookup, removal and listing all
 * go through that key. The pipeline's name must therefore be set before addPipeline.
 */
package com.brivitra.agent.common.utils.pipeline.impl;

import com.brivitra.agent.common.utils.pipeline.Context;
import com.brivitra.agent.common.utils.pipeline.PipelineManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * description :简单的管道管理器
 */
public class SimplePipelineManager<C extends Context, E extends Exception> implements PipelineManager<SimplePipeline<C, E>> {
    protected Map<String, SimplePipeline<C, E>> pipeMap = new HashMap<>();

    public void setPipeMap(Map<String, SimplePipeline<C, E>> pipeMap) {
        this.pipeMap = pipeMap;
    }

    /**
     * 增加pipeline
     *
     * @param pipeline
     */
    @Override
    public void addPipeline(SimplePipeline<C, E> pipeline) {
        // A pipeline whose name is already present replaces the earlier one; HashMap also accepts
        // a null name as a key.
        pipeMap.put(pipeline.getName(), pipeline);
    }

    @Override
    public void removePipeline(String name) {
        pipeMap.remove(name);
    }

    @Override
    public SimplePipeline<C, E> getPipeline(String name) {
        return pipeMap.get(name);
    }

    @Override
    public Iterator names() {
        // HashMap iteration gives no fixed order of names or pipelines.
        return pipeMap.keySet().iterator();
    }

    @Override
    public Iterator pipelines() {
        return pipeMap.values().iterator();
    }
}
