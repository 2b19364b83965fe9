package com.brivitra.polypay.utils;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK client interface.
 */
public interface PolyClient {

    <T extends GenerateResponse> T execute(PolyRequest<T> request);
}
