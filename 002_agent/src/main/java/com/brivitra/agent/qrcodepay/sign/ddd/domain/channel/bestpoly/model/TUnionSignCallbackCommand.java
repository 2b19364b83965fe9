/*
 * Holds one signing callback notice as a Lombok @Data bean; the type and status values are plain
 * strings that nothing here checks.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

/**
 * 好易联回调请求参数
 * */
@Data
public class TUnionSignCallbackCommand {
    /**
     * 消息类型，目前只有03
     */
    private String notifytype;

    /**
     * 商户号
     */
    private String merchantid;

    /**
     * 报文id
     */
    private String mchid;

    /**
     * 状态，S成功，F失败，W审核中
     */
    private String auditstatus;

    /**
     * 可空的错误信息
     */
    private String errmsg;


    public TUnionSignCallbackCommand(){}

    /**
     * Takes all five values in field order; merchantid and mchid are both strings, so swapping
     * them still compiles.
     */
    public TUnionSignCallbackCommand(String notifytype, String merchantid, String mchid, String auditstatus, String errmsg) {
        this.notifytype = notifytype;
        this.merchantid = merchantid;
        this.mchid = mchid;
        this.auditstatus = auditstatus;
        this.errmsg = errmsg;
    }
}
