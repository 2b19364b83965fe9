/*
 * Keeps each thread's pending request in a ThreadLocal so one shared adapter instance can serve
 * concurrent callers; doAdapter reads that request and hands it to the subclass.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

public abstract class AbstractAdapter<TRequest, TResponse> implements Adapter<TRequest> {
    private final ThreadLocal<TRequest> request = new ThreadLocal<>();

    @Override
    public Object doAdapter() {
        TRequest current = request.get();
        // Fails when setRequest was not called earlier on this same thread.
        if (null == current) {
            throw new IllegalArgumentException("request is null!");
        }
        return doAdapter0(current);
    }

    @Override
    public void setRequest(TRequest request) {
        this.request.set(request);
    }

    abstract TResponse doAdapter0(TRequest request);
}
