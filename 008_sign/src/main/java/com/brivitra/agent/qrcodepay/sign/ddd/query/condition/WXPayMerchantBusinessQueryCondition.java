/*
 * Mutable holder for merchant business search values that extends QueryCondition; every field is a
 * String or boxed type, so any of them can stay null when unset.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for each field; the time bounds are stored as plain
 * strings, so no date parsing happens here.
 */
@Getter
@Setter
public class WXPayMerchantBusinessQueryCondition extends QueryCondition {
    /*
     * 商户名称
     * */
    private String merchantName;

    /*
     * 服务商名称
     * */
    private String agentName;

    /*
    * 状态
    * */
    private Byte status;

    /*
     * 业务类型
     * */
    private Byte type;

    /*
    * 自助开通记录开始时间
    * */
    private String startTime;

    /*
     * 自助开通记录结束时间
     * */
    private String endTime;

    /*
     * 计入业绩时间
     * */
    private String countTimeStart;

    /*
     * 计入业绩时间
     * */
    private String countTimeEnd;

    /*
     * 当前登录帐号
     * */
    private String managerName;

    /*
     * 当前登录ID
     * */
    private Long agentId;

}
