package com.brivitra.polytax.utils;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.PolyRequest;
import standin.channel.PolyPayChannel;

/**
 * Stand-in for the maker's tax/invoice (polytax) SDK class PolyTaxModelClient: signs with the app
 * secret and sends an invoice service request. Here the platform is the in-process stand-in
 * standin.channel.PolyPayChannel, which checks and keeps the application.
 */
public class PolyTaxModelClient {

    private final String appSecret;

    public PolyTaxModelClient(String appSecret) {
        this.appSecret = appSecret;
    }

    public <T extends GenerateResponse> T execute(PolyRequest<T> request) {
        return PolyPayChannel.answer(request, appSecret);
    }
}
