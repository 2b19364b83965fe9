/*
 * Contract for adapters: store a request with setRequest, then run it with doAdapter.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

public interface Adapter<T> {

    Object doAdapter();

    void setRequest(T request);

}
