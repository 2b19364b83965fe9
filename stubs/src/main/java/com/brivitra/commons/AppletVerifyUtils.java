package com.brivitra.commons;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the maker's commons library class AppletVerifyUtils: signs a JSON body for the
 * applet proxy. The result is "{base64 body}.{hex HMAC-SHA256 of the body}" with the key from
 * setting commons.applet.sign-key.
 */
public class AppletVerifyUtils {

    public static String sign(String jsonText) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(StubSettings.get("commons.applet.sign-key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] body = jsonText.getBytes(StandardCharsets.UTF_8);
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body)) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(body) + "." + hex;
        } catch (Exception e) {
            throw new IllegalStateException("applet signing failed", e);
        }
    }
}
