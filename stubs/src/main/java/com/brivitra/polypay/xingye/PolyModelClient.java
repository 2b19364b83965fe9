package com.brivitra.polypay.xingye;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import standin.channel.PolyPayChannel;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class PolyModelClient (the SDK's client of its Xingye/Lakala entry):
 * signs with the customer key and executes a request. Here the platform is the in-process
 * stand-in standin.channel.PolyPayChannel, which answers from the request and remembers it.
 */
public class PolyModelClient implements PolyClient {

    private final String customerKey;

    public PolyModelClient(String customerKey) {
        this.customerKey = customerKey;
    }

    @Override
    public <T extends GenerateResponse> T execute(PolyRequest<T> request) {
        return PolyPayChannel.answer(request, customerKey);
    }
}
