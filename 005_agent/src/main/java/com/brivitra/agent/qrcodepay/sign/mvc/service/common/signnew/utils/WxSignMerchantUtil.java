/*
 * Wraps the v3 sub-merchant endpoints as static calls that all go through open, which signs the
 * request and sets the Authorization header. request or uploadFileToWx then writes the body, and
 * read returns the reply. The body given to open must be exactly what is sent, since it is part of
 * the signed message; uploadFileToWx signs the meta JSON while sending a multipart body. request
 * returns the reply text for any HTTP status, whereas uploadFileToWx throws on status 400 and up.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatCertificate;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.WxSignSettlementDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.WxSignDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

/**
 * 微信支付 v3 特约商户进件接口: 提交申请单, 查询申请状态, 修改/查询结算账户, 上传图片。
 * 每个请求按 v3 规则用商户私钥签名 (WECHATPAY2-SHA256-RSA2048)。接口地址取系统属性 wxpay.api.host。
 */
public class WxSignMerchantUtil {

    /**
     * Read once when the class loads, so changing the property afterwards has no effect.
     */
    private static final String HOST = System.getProperty("wxpay.api.host", "http://127.0.0.1:18091");

    private WxSignMerchantUtil() {
    }

    /**
     * The DTO is serialized once, and that same string is both signed and written, so the two stay
     * byte-identical.
     */
    public static String applyment(WxSignDTO wxSignDTO, WechatCertificate cert, String platformSerialNo) {
        return request("POST", "/v3/applyment4sub/applyment/", JSON.toJSONString(wxSignDTO),
                cert.getMchId(), cert.getCertSerialNo(), cert.getPrivateKey(), platformSerialNo);
    }

    /**
     * GET calls pass a null body, so open signs an empty body line and request sends neither
     * Content-Type nor output.
     */
    public static String getApplymentByApplymentId(String applymentId, String mchId, String serialNo, String privateKey, String platformSerialNo) {
        return request("GET", "/v3/applyment4sub/applyment/applyment_id/" + applymentId, null, mchId, serialNo, privateKey, platformSerialNo);
    }

    public static String getApplymentByBusinessCode(String businessCode, String mchId, String serialNo, String privateKey, String platformSerialNo) {
        return request("GET", "/v3/applyment4sub/applyment/business_code/" + businessCode, null, mchId, serialNo, privateKey, platformSerialNo);
    }

    /**
     * Posts the settlement JSON under the sub-merchant id; querySettlement reads it back with a
     * GET on the same sub-merchant path.
     */
    public static String modifySettlement(String subMchId, WxSignSettlementDTO settlement, WechatCertificate cert, String platformSerialNo) {
        return request("POST", "/v3/apply4sub/sub_merchants/" + subMchId + "/modify-settlement", JSON.toJSONString(settlement),
                cert.getMchId(), cert.getCertSerialNo(), cert.getPrivateKey(), platformSerialNo);
    }

    public static String querySettlement(String subMchId, WechatCertificate cert, String platformSerialNo) {
        return request("GET", "/v3/apply4sub/sub_merchants/" + subMchId + "/settlement", null,
                cert.getMchId(), cert.getCertSerialNo(), cert.getPrivateKey(), platformSerialNo);
    }

    /**
     * 上传图片, 返回 media_id。
     */
    public static String uploadFileToWx(InputStream in, byte[] bytes, String fileName, String mchId, String serialNo, String privateKey) {
        try {
            // Lowercase hex SHA-256 of the image bytes, placed with the file name in the meta
            // part.
            String sha256 = hex(MessageDigest.getInstance("SHA-256").digest(bytes));
            String meta = "{\"filename\":\"" + fileName + "\",\"sha256\":\"" + sha256 + "\"}";
            String boundary = UUID.randomUUID().toString().replace("-", "");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            String crlf = "\r\n";
            body.write(("--" + boundary + crlf + "Content-Disposition: form-data; name=\"meta\";" + crlf
                    + "Content-Type: application/json" + crlf + crlf + meta + crlf).getBytes(StandardCharsets.UTF_8));
            body.write(("--" + boundary + crlf + "Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\";" + crlf
                    + "Content-Type: image/jpeg" + crlf + crlf).getBytes(StandardCharsets.UTF_8));
            body.write(bytes);
            body.write((crlf + "--" + boundary + "--" + crlf).getBytes(StandardCharsets.UTF_8));
            String path = "/v3/merchant/media/upload";
            // The meta JSON, not the multipart body, is what gets signed, and no platform serial
            // header is sent here.
            HttpURLConnection conn = open("POST", path, meta, mchId, serialNo, privateKey, null);
            // Must be set before getOutputStream, which connects and fixes the request headers.
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toByteArray());
            }
            String resp = read(conn);
            if (conn.getResponseCode() >= 400) {
                throw new IllegalStateException("上传微信图片失败: HTTP " + conn.getResponseCode() + " " + resp);
            }
            JSONObject json = JSON.parseObject(resp);
            return json.getString("media_id");
        } catch (Exception e) {
            throw new IllegalStateException("上传微信图片失败", e);
        }
    }

    private static String request(String method, String path, String body, String mchId, String serialNo, String privateKey, String platformSerialNo) {
        try {
            HttpURLConnection conn = open(method, path, body, mchId, serialNo, privateKey, platformSerialNo);
            if (body != null) {
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Only IOException is wrapped; a 4xx or 5xx reply comes back as its error body, which
            // the caller has to check.
            return read(conn);
        } catch (IOException e) {
            throw new IllegalStateException("微信支付接口调用失败: " + path, e);
        }
    }

    private static HttpURLConnection open(String method, String path, String signBody, String mchId, String serialNo,
                                          String privateKey, String platformSerialNo) throws IOException {
        // Seconds, not milliseconds; the same value goes into the signed message and the header.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // Five lines, each ending in a newline: for GET on path P at timestamp T with nonce N, the
        // lines are GET, P, T, N and an empty line.
        String message = method + "\n" + path + "\n" + timestamp + "\n" + nonce + "\n" + (signBody == null ? "" : signBody) + "\n";
        String signature = sign(message, privateKey);
        HttpURLConnection conn = (HttpURLConnection) new URL(HOST + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        // Output is enabled for every method except GET.
        conn.setDoOutput(!"GET".equals(method));
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("Authorization", "WECHATPAY2-SHA256-RSA2048 mchid=\"" + mchId + "\",nonce_str=\"" + nonce
                + "\",signature=\"" + signature + "\",timestamp=\"" + timestamp + "\",serial_no=\"" + serialNo + "\"");
        // Sent only when a platform serial number is given.
        if (platformSerialNo != null) {
            conn.setRequestProperty("Wechatpay-Serial", platformSerialNo);
        }
        return conn;
    }

    static String sign(String message, String privateKeyPem) {
        try {
            // Strips the armor lines and all whitespace, then expects base64 PKCS#8 content; the
            // key is parsed again on every call.
            String key = privateKeyPem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PrivateKey pk = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(pk);
            s.update(message.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException("微信支付请求签名失败", e);
        }
    }

    static String read(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Error replies are read from the error stream, and a null stream yields an empty string.
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            // Stops at the end of the stream, when read returns -1.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a byte unsigned in two digits, so -1 becomes ff and 10 becomes 0a.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
