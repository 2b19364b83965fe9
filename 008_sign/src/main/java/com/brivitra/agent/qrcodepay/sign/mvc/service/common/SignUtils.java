/*
 * Builds the signing map from a ReturnMessage and computes an MD5 signature over any string map
 * plus a key. The output of getRequestMap is a valid input for sign.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 开放平台回调消息签名: 参数按名称排序后拼成 k1=v1&k2=v2&...&key=应用密钥, 取 MD5 大写十六进制。
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * The non-blank fields of the message (open_sign itself excluded), keyed by their wire names.
     */
    public static Map<String, String> getRequestMap(ReturnMessage message) {
        // A TreeMap keeps keys in String order, and put drops null or empty values, so only filled
        // fields enter the map.
        Map<String, String> map = new TreeMap<>();
        put(map, "code", message.getCode());
        put(map, "err_msg", message.getErr_msg());
        put(map, "out_merchant_no", message.getOut_merchant_no());
        put(map, "merchant_no", message.getMerchant_no());
        put(map, "entering_url", message.getEntering_url());
        put(map, "status", message.getStatus());
        put(map, "open_appid", message.getOpen_appid());
        return map;
    }

    public static String sign(Map<String, String> params, String key) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        // A fresh TreeMap sorts whatever Map the caller passes, and null or empty values are
        // skipped. For example, {status=1, code=0, err_msg=""} with key k hashes
        // "code=0&status=1&key=k".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The key always comes last, outside the sort; an empty map hashes just "key=" followed by
        // the key.
        sb.append("key=").append(key);
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02X pads each byte to two uppercase hex digits, so the 16-byte MD5 digest always
            // yields 32 characters.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static void put(Map<String, String> map, String name, String value) {
        if (value != null && !value.isEmpty()) {
            map.put(name, value);
        }
    }
}
