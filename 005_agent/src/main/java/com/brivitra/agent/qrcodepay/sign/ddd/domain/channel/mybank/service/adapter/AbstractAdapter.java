package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

/**
 * Base for adapters that hold one request at a time; doAdapter refuses to run until a request has
 * been set.
 */
public abstract class AbstractAdapter<TRequest, TResponse> implements Adapter<TRequest> {
    private TRequest request;

    @Override
    public Object doAdapter() {
        // A missing request fails here, before any subclass code runs.
        if (null == request) {
            throw new IllegalArgumentException("request is null!");
        }
        return doAdapter0(request);
    }

    @Override
    public void setRequest(TRequest request) {
        this.request = request;
    }

    abstract TResponse doAdapter0(TRequest request);
}
