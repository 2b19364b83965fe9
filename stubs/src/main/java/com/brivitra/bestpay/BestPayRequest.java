package com.brivitra.bestpay;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK request contract: every request that
 * BestPayModelClient executes names the response type it is answered with.
 */
public interface BestPayRequest<T extends BestPayGenerateResponse> {
}
