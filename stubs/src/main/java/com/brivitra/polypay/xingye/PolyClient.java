package com.brivitra.polypay.xingye;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK client interface (Xingye/Lakala entry).
 */
public interface PolyClient {

    <T extends GenerateResponse> T execute(PolyRequest<T> request);
}
