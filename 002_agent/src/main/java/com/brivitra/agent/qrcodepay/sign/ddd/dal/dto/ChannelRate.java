/*
 * Describes one payment channel together with its rate and that rate's lower and upper bounds.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

/**
 * All three rates are strings, so comparing a rate against its bounds means parsing them first.
 */
@Data
public class ChannelRate {

    /** 渠道ID */
    private String channelId;

    /** 渠道名称 */
    private String channelName;

    /** 渠道费率下限 */
    private String channelLowerLimitRate ;

    /** 渠道费率上限 */
    private String channelUpperLimitRate ;

    /** 费率 */
    private String rate ;
}
