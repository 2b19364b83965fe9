/*
 * encryptField rewrites the marked fields of obj in place through reflection, calling encrypt once
 * for each non-empty value; encrypt on its own handles a single string.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.annotation.EncryptField;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 微信支付 v3 敏感信息加密: 用平台证书公钥 (RSA/OAEP) 加密标了 @EncryptField 的字符串字段, 结果 Base64。
 */
public class WxSignMerchantCertUtil {

    private WxSignMerchantCertUtil() {
    }

    public static <T> void encryptField(Object obj, X509Certificate certificate, Class<T> clazz) {
        if (obj == null) {
            return;
        }
        try {
            // Reads only the fields clazz itself declares, not those of its superclasses, so
            // callers pass the class that declares the annotated fields, and obj must be an
            // instance of it.
            for (Field f : clazz.getDeclaredFields()) {
                if (!f.isAnnotationPresent(EncryptField.class) || f.getType() != String.class) {
                    continue;
                }
                f.setAccessible(true);
                String plain = (String) f.get(obj);
                // Null and empty strings stay as they are; any other value is replaced, so a
                // second call would encrypt the ciphertext again.
                if (plain == null || plain.isEmpty()) {
                    continue;
                }
                f.set(obj, encrypt(plain, certificate));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String plain, X509Certificate certificate) {
        try {
            // OAEP padding is randomized, so the same plaintext gives a different Base64 output on
            // each call.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("敏感信息加密失败", e);
        }
    }
}
