package com.brivitra.polypay.xingye;

import com.brivitra.polypay.HostModel;
import standin.channel.PolyPayChannel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class HttpsClientUtil: posts a JSON
 * body and returns the answer text, or null when the call fails. A URL under HostModel.POLYHOST
 * is answered by the in-process platform stand-in (standin.channel.PolyPayChannel); any other URL
 * is posted over HTTP(S).
 */
public class HttpsClientUtil {

    public static String writePost(String url, String body, String charset, boolean json) {
        if (url.startsWith(HostModel.POLYHOST)) {
            return PolyPayChannel.lakalaPolyJson(url.substring(HostModel.POLYHOST.length()), body);
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", (json ? "application/json" : "application/x-www-form-urlencoded") + ";charset=" + charset);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(charset));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return buf.toString(charset);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
