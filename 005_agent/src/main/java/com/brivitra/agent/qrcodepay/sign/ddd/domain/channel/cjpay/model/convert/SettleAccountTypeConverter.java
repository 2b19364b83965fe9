/*
 * Converts the settlement target type between interface codes 1 and 2 and local bytes 0 and 2.
 * Empty, unknown or wrongly typed input returns null, and byte 1 has no mapping in either
 * direction.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class SettleAccountTypeConverter implements Converter {

    private static final Logger log = LoggerFactory.getLogger(SettleAccountTypeConverter.class);

    @Override
    public Object toLocal(String obj) {
        if (StringUtils.isEmpty(obj)) {
            return null;
        }
        // Code 1 becomes byte 0 and code 2 becomes byte 2, so the local values are not
        // consecutive.
        switch (obj) {
            case "1" :
                return (byte) 0;
            case "2" :
                return (byte) 2;
            default:
                log.warn("无法识别的结算对象类型：{}", obj);
                return null;
        }
    }

    @Override
    public String toAggregate(Object obj) {
        if (obj instanceof Byte) {
            Byte b = (Byte) obj;
            // Byte 1 is not a case here, so it logs a warning and returns null like any other
            // unmapped byte.
            switch (b) {
                case 0:
                    return "1";
                case 2:
                    return "2";
                default:
                    log.warn("无法识别的结算对象类型：{}", obj);
            }
        } else {
            // Null or any non-Byte input is logged as an error and yields null.
            log.error("错误的结算对象类型的数据类型：{}", obj == null ? null : obj.getClass());
        }
        return null;
    }
}
