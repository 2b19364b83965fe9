package com.brivitra.commons;

/** Stand-in for the maker's commons library class HttpService: HTTP POST of a JSON body, returning the response body. */
public class HttpService {

    public static String sendPost(String url, String json) {
        return HttpUtils.send(url, json, "application/json;charset=UTF-8");
    }
}
