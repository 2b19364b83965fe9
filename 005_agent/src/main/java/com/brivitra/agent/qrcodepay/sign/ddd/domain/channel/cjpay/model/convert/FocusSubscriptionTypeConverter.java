/*
 * Converts the WeChat official-account follow type between interface codes and a local byte flag:
 * 01 maps to 1 and 03 maps to 0, so the byte order runs opposite to the code order. Empty, unknown
 * or wrongly typed input gives null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class FocusSubscriptionTypeConverter implements Converter {

    private static final Logger log = LoggerFactory.getLogger(FocusSubscriptionTypeConverter.class);

    @Override
    public Object toLocal(String obj) {
        if (StringUtils.isEmpty(obj)) {
            return null;
        }
        // Only 01 and 03 are recognised; 02 or any other code logs a warning and returns null.
        switch (obj) {
            case "01" :
                return (byte) 1;
            case "03" :
                return (byte) 0;
            default:
                log.warn("无法识别的关注微信公总号类型：{}", obj);
                return null;
        }
    }

    @Override
    public String toAggregate(Object obj) {
        // Byte 0 goes back to 03 and byte 1 to 01, mirroring toLocal.
        if (obj instanceof Byte) {
            Byte b = (Byte) obj;
            switch (b) {
                case 0:
                    return "03";
                case 1:
                    return "01";
                default:
                    log.warn("无法识别的关注微信公总号类型：{}", obj);
            }
        } else {
            // Non-Byte values, including null, are logged as errors and produce null.
            log.error("错误的关注微信公总号类型的数据类型：{}", obj == null ? null : obj.getClass());
        }
        return null;
    }
}
