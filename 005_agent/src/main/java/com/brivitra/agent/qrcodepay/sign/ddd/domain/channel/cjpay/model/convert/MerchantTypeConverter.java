/*
 * Converts the merchant type between interface codes 01, 02 and 03 and local bytes 0, 1 and 2,
 * each code mapping to its number minus one. Empty, unknown or wrongly typed input returns null,
 * with a log entry for the unknown and wrongly typed cases.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class MerchantTypeConverter implements Converter {

    private static final Logger log = LoggerFactory.getLogger(MerchantTypeConverter.class);

    @Override
    public Object toLocal(String obj) {
        if (StringUtils.isEmpty(obj)) {
            return null;
        }
        // For example 03 becomes byte 2, while an unknown code such as 04 logs a warning and
        // returns null.
        switch (obj) {
            case "01" :
                return (byte) 0;
            case "02" :
                return (byte) 1;
            case "03" :
                return (byte) 2;
            default:
                log.warn("无法识别的商户类型：{}", obj);
                return null;
        }
    }

    @Override
    public String toAggregate(Object obj) {
        // Non-Byte values, including null and Integer, go to the error log; an out-of-range byte
        // such as 3 falls through to null.
        if (obj instanceof Byte) {
            Byte b = (Byte) obj;
            switch (b) {
                case 0:
                    return "01";
                case 1:
                    return "02";
                case 2:
                    return "03";
                default:
                    log.warn("无法识别的商户类型：{}", obj);
            }
        } else {
            log.error("错误的商户类型的数据类型：{}", obj == null ? null : obj.getClass());
        }
        return null;
    }
}
