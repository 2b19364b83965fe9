package com.brivitra.agent.qrcode.ddd.domain.service.common;

/**
 * Called when a submitted task finishes or times out.
 */
public interface ExecutorCallBack {
    /**
     * @param success result
     * @param remark message
     */
    void process(boolean success, String remark);

}
