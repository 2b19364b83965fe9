/*
 * Geocodes a free-text address with the Baidu geocoder over HTTP GET and returns the response body
 * as raw JSON text.
 */
package com.brivitra.agent.common;

import com.brivitra.agent.common.utils.SpringContext;

import java.net.URLEncoder;

public class GPSAddressUtil {


    private final static String AK = "YOUR_BAIDU_AK";
    private final static String BAIDU_URI = "http://api.map.baidu.com/geocoder/v2/";

    /**
     * @param address 地址
     * @param type    输入的坐标类型，其中bd09ll表示百度经纬度坐标，gcj02表示经过国测局加密的坐标
     */
    public static String getGPSAddress(String address, String type) throws Exception {

        StringBuilder builder = new StringBuilder();
        // Without a Spring context the built-in endpoint is used; with one, the map.geocoder.url
        // property overrides it.
        builder.append(SpringContext.getContext() == null ? BAIDU_URI : SpringContext.getContext().getEnvironment().getProperty("map.geocoder.url", BAIDU_URI));
        builder.append("?output=json");
        builder.append("&ak=" + AK);
        builder.append("&address=" + URLEncoder.encode(address, "UTF-8"));
        builder.append("&ret_coordtype=" + type);

        HttpMinimalUtils.RequestResult result = HttpMinimalUtils.get(builder.toString());
        // Any other status, including the pseudo-statuses 10, 20, 30 and 99 that HttpMinimalUtils
        // reports for timeouts and I/O errors, becomes a generic exception.
        if (result.status == 200) {
            return result.content;
        } else {
            throw new Exception("请求异常");
        }

    }


}
