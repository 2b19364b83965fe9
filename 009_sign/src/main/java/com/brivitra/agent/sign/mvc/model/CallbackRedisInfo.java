package com.brivitra.agent.sign.mvc.model;

import lombok.Data;

import java.util.Date;

/**
 * 支付回调redis通知消息
 */
@Data
public class CallbackRedisInfo {
    /**商户id*/
    private Long merchantId;
    /**商户用户id*/
    private Long merchantUserId;
    /**门店用户ID*/
    private Long storeUserId;
    /**门店id*/
    private Long storeId;
    /**消息类型*/
    private Byte type;
    /**订单号*/
    private String orderNumber;
    /**交易金额*/
    private String tradeAmount;
    /**交易时间*/
    private Date tradeTime;
    /**交易类型*/
    private String tradeType;
    /**支付入口*/
    private Byte payEntry;
    /**支付方式*/
    private Byte payType;
    /**二维码id*/
    private String qrcodeId;
    /**附言*/
    private String message;

}
