/*
 * Fetches the WeChat Pay platform certificates over a signed HTTP GET, decrypts each one, and
 * returns the one that is valid now and expires last. getIntervalX509Certificate builds the signed
 * message and the Authorization header through sign, reads the body through read, and turns each
 * entry into an X509Certificate through decrypt. No state is shared between calls. Every failure
 * reaches the caller as an IllegalStateException.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatCertificate;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatOpenApiService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.stereotype.Service;

/**
 * 下载微信支付平台证书 (GET /v3/certificates), 用 APIv3 密钥 (AES-256-GCM) 解密, 返回当前有效的一张。
 * 接口地址取系统属性 wxpay.api.host。
 */
@Service
public class WechatOpenApiServiceImpl implements WechatOpenApiService {

    /**
     * Read once, when the class loads, so a later change to the system property has no effect.
     */
    private static final String HOST = System.getProperty("wxpay.api.host", "http://127.0.0.1:18091");

    /**
     * The certificate material comes from cert: merchant id, PKCS#8 private key PEM, serial number
     * and API v3 key. None of these may be null.
     */
    @Override
    public X509Certificate getIntervalX509Certificate(WechatCertificate cert) {
        try {
            String path = "/v3/certificates";
            // Seconds, not milliseconds. The same value goes into both the signed message and the
            // header, so the server can check the signature against it.
            long timestamp = System.currentTimeMillis() / 1000;
            // 32 hex characters, made from a random UUID with its dashes removed.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // Method, path, timestamp, nonce and body, each followed by a newline. A GET has no
            // body, so the message ends in "\n\n". The URL uses the same path string, which keeps
            // the two in step.
            String message = "GET\n" + path + "\n" + timestamp + "\n" + nonce + "\n\n";
            HttpURLConnection conn = (HttpURLConnection) new URL(HOST + path).openConnection();
            // 10 s to connect and 30 s to read. Without these limits, HttpURLConnection would wait
            // forever on a silent server.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Authorization", "WECHATPAY2-SHA256-RSA2048 mchid=\"" + cert.getMchId() + "\",nonce_str=\""
                    + nonce + "\",signature=\"" + sign(message, cert.getPrivateKey()) + "\",timestamp=\"" + timestamp
                    + "\",serial_no=\"" + cert.getCertSerialNo() + "\"");
            JSONArray data = JSON.parseObject(read(conn)).getJSONArray("data");
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            X509Certificate newest = null;
            Date now = new Date();
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject enc = data.getJSONObject(i).getJSONObject("encrypt_certificate");
                String pem = decrypt(cert.getApiV3Key(), enc.getString("associated_data"), enc.getString("nonce"), enc.getString("ciphertext"));
                X509Certificate x509 = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
                // Keeps a certificate only if notBefore <= now <= notAfter, with both ends
                // inclusive. Among those, the latest notAfter wins. Example: A runs until day 10
                // and B until day 20, both already started, so B is returned. On a tie the earlier
                // entry stays.
                if (!now.before(x509.getNotBefore()) && !now.after(x509.getNotAfter())
                        && (newest == null || x509.getNotAfter().after(newest.getNotAfter()))) {
                    newest = x509;
                }
            }
            if (newest == null) {
                throw new IllegalStateException("没有有效的微信支付平台证书");
            }
            return newest;
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("获取微信支付平台证书失败", e);
        }
    }

    /**
     * AES-GCM with a 128-bit tag. The UTF-8 bytes of apiV3Key must be a valid AES key length (32
     * bytes for AES-256), or init throws. The nonce bytes are the IV. The Base64 ciphertext must
     * end with the tag, and doFinal throws if the tag or the associated data does not match.
     */
    private static String decrypt(String apiV3Key, String associatedData, String nonce, String ciphertext) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(apiV3Key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, nonce.getBytes(StandardCharsets.UTF_8)));
        if (associatedData != null) {
            cipher.updateAAD(associatedData.getBytes(StandardCharsets.UTF_8));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext)), StandardCharsets.UTF_8);
    }

    /**
     * Removes the -----...----- header and footer and all whitespace, then Base64-decodes what is
     * left. The key must be PKCS#8, because a PKCS#1 body fails in generatePrivate. The result is
     * the Base64 of a SHA256withRSA signature over the UTF-8 message.
     */
    private static String sign(String message, String privateKeyPem) throws Exception {
        String key = privateKeyPem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PrivateKey pk = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(pk);
        s.update(message.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(s.sign());
    }

    /**
     * For status 400 and above this reads the error stream rather than getInputStream, which would
     * throw. The body is returned either way, and the caller never sees the status code. A null
     * stream gives an empty string.
     */
    private static String read(HttpURLConnection conn) throws Exception {
        int code = conn.getResponseCode();
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
