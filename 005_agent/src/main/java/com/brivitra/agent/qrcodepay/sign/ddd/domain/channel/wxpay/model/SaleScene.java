/*
 * Records which of six sale scenes a merchant has selected, each field holding a Check flag.
 * Lombok generates the no-argument constructor, getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 经营场景
 *
 */
@NoArgsConstructor
@Data
public class SaleScene {
    /**
     * 线下扫码场景
     */
    private Check offlineScene;
    /**
     * 微信公众号场景
     */
    private Check wxPublicNumberScene;
    /**
     * 网站场景
     */
    private Check websiteScene;
    /**
     * APP场景
     */
    private Check appScene;
    /**
     * 小程序场景
     */
    private Check miniProgramScene;
    /**
     * 企业微信场景
     */
    private Check weworkScene;

    public enum Check {

        /**
         * 未选中
         */
        UNCHECKED("未选中", (byte) 0),

        /**
         * 选中
         */
        CHECKED("选中", (byte) 1),

        ;

        public final String name;

        public final Byte code;

        Check(String name, Byte code) {
            this.name = name;
            this.code = code;
        }

        /**
         * Scans the constants for one whose byte code equals the argument, so 1 yields CHECKED and
         * 0 yields UNCHECKED. Any other value, or null, yields null, so callers must handle a null
         * result.
         */
        public static Check getByValue(Byte code) {
            for (Check check : values()) {
                if (check.code.equals(code)) {
                    return check;
                }
            }
            return null;
        }

    }

}
