package com.brivitra.commons;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the maker's commons library class UrlUtils: the HTTP status a URL answers with, 404 when it cannot be reached. */
public class UrlUtils {

    public static int testWsdlConnection(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");
            return conn.getResponseCode();
        } catch (IOException | RuntimeException e) {
            return 404;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
