/*
 * App online status as a boxed Byte code, 0 not online and 1 online, with a reverse lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

/**
 * APP上线状态
 */
public enum AppOnlineStatus {
    NO_ONLINE("未上线", (byte) 0),
    ONLINE("上线", (byte) 1);

    public final String name;
    public final Byte code;

    AppOnlineStatus(String name, Byte value) {
        this.name = name;
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public Byte getValue() {
        return code;
    }

    /**
     * Objects.equals on boxed Bytes lets null match nothing, so null or any other code returns
     * null; getValue returns the field named code.
     */
    public static AppOnlineStatus getByValue(Byte value) {
        for (AppOnlineStatus e : AppOnlineStatus.values()) {
            if (Objects.equals(e.code, value)) {
                return e;
            }
        }
        return null;
    }

}
