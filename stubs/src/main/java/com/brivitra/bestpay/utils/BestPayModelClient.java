package com.brivitra.bestpay.utils;

import com.brivitra.bestpay.BestPayGenerateResponse;
import com.brivitra.bestpay.BestPayRequest;
import standin.channel.BestPayChannel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class BestPayModelClient: signs requests
 * with the institution certificate (stream and password) and executes them. The certificate is
 * read here; the Bestpay gateway is the in-process stand-in standin.channel.BestPayChannel, which
 * answers from the request and keeps the merchants it was sent.
 */
public class BestPayModelClient {

    private final byte[] certificate;
    private final String password;

    public BestPayModelClient(InputStream certificate, String password) {
        this.certificate = read(certificate);
        this.password = password;
    }

    public <T extends BestPayGenerateResponse> T execute(BestPayRequest<T> request) {
        return BestPayChannel.answer(request, certificate, password);
    }

    private static byte[] read(InputStream in) {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = s.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
