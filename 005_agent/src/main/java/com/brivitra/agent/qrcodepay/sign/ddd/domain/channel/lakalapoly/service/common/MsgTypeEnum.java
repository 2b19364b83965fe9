/*
 * Holds a single push message type, sign, with a label and its type string; no lookup maps a type
 * string back to the constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common;

import java.util.Objects;

/**
 * 推送消息类型
 */
public enum MsgTypeEnum {
    SIGN("签约", "sign");

    public final String name;
    public final String type;

    MsgTypeEnum(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

}
