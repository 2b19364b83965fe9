/*
 * Entity for an authorized applet that holds its merchant, product, app id, secret, refresh token,
 * status and payment switch. Status and PaySwitch each map an integer (1 or 0) to a constant by
 * linear search and return null when nothing matches. Of its fields, only the payment switch can
 * change after construction, through updatePaySwitch. That method turns the integer into a
 * PaySwitch and rejects any unmapped value.
 */
package com.brivitra.agent.product.ddd.domain.model;

import com.brivitra.agent.product.ddd.domain.exception.PaySwitchErrorException;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Entity;
import lombok.Getter;

import java.util.Date;

/**
 *
 *微信认证授权表
 */
@Getter
public class WxApplet extends Entity<WxAppletId> {

    /**
     * 商户id
     */
    private MerchantId merchantId;

    /**
     * 产品id
     */
    private ProductId productId;

    /**
     * 授权小程序appid
     */
    private String authorizerAppid;

    /**
     * 授权小程序秘钥
     */
    private String authorizerSecret;

    /**
     * 授权刷新令牌
     * 微信认证唯一可变的授权刷新
     */
    private String authorizerRefreshToken;

    /**
     * 授权状态 1-可用 0-禁用
     */
    private Status status;

    /**
     * createTime
     */
    private Date createTime;

    /**
     * updateTime
     */
    private Date updateTime;

    /**
     * 授权用户昵称
     */
    private String userName;

    /**
     * 小程序二维码
     */
    private String qrcodeUrl;
    /**
     * 支付开关 0-关闭 1-开启
     */
    private PaySwitch paySwitch;

    /**
     * Maps the stored integer to a constant: 1 gives ENABLE and 0 gives DISABLE.
     */
    public enum PaySwitch {
        ENABLE("启用", 1),
        DISABLE("禁用", 0);

        private final String name;
        private final Integer value;

        PaySwitch(String name, Integer value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Scans the constants in declaration order. Both a null value and an unknown value such as
         * 2 fall through the loop and return null, because Integer.equals is false for both.
         */
        public static PaySwitch getStatus(Integer value) {
            for (PaySwitch status : PaySwitch.values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }
    }


    /**
     * Uses the same 1/0 integer scheme as PaySwitch, but it is a separate type used for the status
     * field.
     */
    public enum Status {
        ENABLE("启用", 1),
        DISABLE("禁用", 0);

        private final String name;
        private final Integer value;

        Status(String name, Integer value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns null for null or unmapped input, so callers must check for null before using the
         * result.
         */
        public static Status getStatus(Integer currentStatus) {
            for (Status status : Status.values()) {
                if (status.value.equals(currentStatus)) {
                    return status;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * For example, 1 sets ENABLE, while 2 or null makes getStatus return null and raises
     * PaySwitchErrorException, leaving the field unchanged. updateTime is not touched.
     */
    public void updatePaySwitch(Integer paySwitch) {
        PaySwitch ps = PaySwitch.getStatus(paySwitch);
        if(ps==null){
            throw new PaySwitchErrorException();
        }
        this.paySwitch = ps;
    }

    /**
     * Assigns every argument as given; a null status or paySwitch is accepted here without any
     * check.
     */
    public WxApplet(MerchantId merchantId, ProductId productId, String authorizerAppid, String authorizerSecret, String authorizerRefreshToken, Status status, Date createTime, Date updateTime, String userName, String qrcodeUrl, PaySwitch paySwitch) {
        this.merchantId = merchantId;
        this.productId = productId;
        this.authorizerAppid = authorizerAppid;
        this.authorizerSecret = authorizerSecret;
        this.authorizerRefreshToken = authorizerRefreshToken;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userName = userName;
        this.qrcodeUrl = qrcodeUrl;
        this.paySwitch = paySwitch;
    }
}
