package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

import lombok.Data;

/**
 * 聚合2.0 开放平台请求: appid, 随机串和签名由客户端在发送前填入; 每个请求给出自己的地址和响应类型,
 * 其余 bean 属性作为请求体发送。
 */
@Data
public abstract class AbstractRequest<T> {

    private String appid;

    private String nonceStr;

    private String sign;

    public abstract Class<T> getResponseClass();

    public abstract String getServerUrl();
}
