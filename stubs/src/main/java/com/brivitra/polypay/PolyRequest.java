package com.brivitra.polypay;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK request contract: every request a
 * PolyClient executes names the response type it is answered with.
 */
public interface PolyRequest<T extends GenerateResponse> {
}
