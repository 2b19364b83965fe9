/*
 * Sends app push notifications by posting a JSON body to the configured push address. Spring calls
 * the two @Value setters on the component instance, and these copy the settings into static
 * fields, so the static push methods only see them once the bean has been created. All four public
 * methods delegate to send; they differ only in the client-id list and whether a msgType is added.
 * send returns true only for a 2xx reply. It returns false when the address is empty, on any
 * exception, or for any other status.
 */
package com.brivitra.agent.common.utils;

import com.brivitra.agent.common.model.PushContent;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * App pushes through the GeTui push REST service (setting getui.push.url, app id getui.appid):
 * a notification (title, text) plus the push content as payload, to one client id or a list.
 * "ByStrike" pushes also carry the message type the app dispatches on. Each call answers whether
 * the service accepted the push.
 */
@Component
public class GetuiUtils {

    private static final Logger log = LoggerFactory.getLogger(GetuiUtils.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static String pushUrl;
    private static String appId;

    /**
     * Defaults to empty when the setting is absent, which send treats as "do not push".
     */
    @Value("${getui.push.url:}")
    public void setPushUrl(String url) {
        GetuiUtils.pushUrl = url;
    }

    @Value("${getui.appid:}")
    public void setAppId(String id) {
        GetuiUtils.appId = id;
    }

    public static boolean singlePush(String cid, PushContent content) {
        return send(Collections.singletonList(cid), content, null);
    }

    public static boolean push(List<String> cids, PushContent content) {
        return send(cids, content, null);
    }

    public static boolean singlePushByStrike(String cid, PushContent content, String msgType) {
        return send(Collections.singletonList(cid), content, msgType);
    }

    public static boolean pushByStrike(List<String> cids, PushContent content, String msgType) {
        return send(cids, content, msgType);
    }

    private static boolean send(List<String> cids, PushContent content, String msgType) {
        // With no address, no request is made; the skipped push is logged and reported as false.
        if (pushUrl == null || pushUrl.isEmpty()) {
            log.warn("getui.push.url is not set; push to {} dropped", cids);
            return false;
        }
        try {
            Map<String, Object> notification = new HashMap<>();
            notification.put("title", content.getTitle());
            notification.put("body", content.getContent());
            Map<String, Object> body = new HashMap<>();
            // Each call gets a fresh request id: a UUID's 36 characters minus its 4 hyphens,
            // giving 32 hex characters.
            body.put("request_id", UUID.randomUUID().toString().replace("-", ""));
            body.put("appid", appId);
            // The whole client-id list goes under the audience's cid key, so a single push is just
            // a one-element list.
            body.put("audience", Collections.singletonMap("cid", cids));
            body.put("notification", notification);
            // The payload is the full PushContent serialized to a JSON string and nested inside
            // the JSON body as a string, not as an object.
            body.put("payload", MAPPER.writeValueAsString(content));
            // The plain pushes pass null here, so msgType appears only in the ByStrike variants.
            if (msgType != null) {
                body.put("msgType", msgType);
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(pushUrl).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                // Closing the output stream completes the request body before the status is read.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(MAPPER.writeValueAsString(body).getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                // Only the status code decides the result and the reply body is not read: 200 or
                // 204 gives true, while 400 or 500 gives false.
                return status >= 200 && status < 300;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            log.error("push to {} failed: {}", cids, e.toString());
            return false;
        }
    }
}
