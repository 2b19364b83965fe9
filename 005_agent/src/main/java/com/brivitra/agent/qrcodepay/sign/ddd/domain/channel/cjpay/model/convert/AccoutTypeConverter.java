/*
 * Converts the account type between the interface's two-character codes and a local byte: 01 maps
 * to 0 and 02 to 1. Neither direction throws on input it cannot map; it returns null instead.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class AccoutTypeConverter implements Converter {

    private static final Logger log = LoggerFactory.getLogger(AccoutTypeConverter.class);

    @Override
    public Object toLocal(String obj) {
        // Null and empty strings map to null without logging.
        if (StringUtils.isEmpty(obj)) {
            return null;
        }
        switch (obj) {
            case "01" :
                return (byte) 0;
            case "02" :
                return (byte) 1;
            // Any other code, for example 03, is logged as a warning and yields null.
            default:
                log.warn("无法识别的账户类型：{}", obj);
                return null;
        }
    }

    @Override
    public String toAggregate(Object obj) {
        // Only a Byte passes this check; an Integer 0 fails it and reaches the error branch.
        if (obj instanceof Byte) {
            Byte b = (Byte) obj;
            switch (b) {
                case 0:
                    return "01";
                case 1:
                    return "02";
                // An unmapped byte such as 2 logs a warning and falls out of the switch to the
                // final null return.
                default:
                    log.warn("无法识别的账户类型：{}", obj);
            }
        } else {
            // Null input is logged here with a null class instead of causing an exception.
            log.error("错误的账户类型的数据类型：{}", obj == null ? null : obj.getClass());
        }
        return null;
    }
}
