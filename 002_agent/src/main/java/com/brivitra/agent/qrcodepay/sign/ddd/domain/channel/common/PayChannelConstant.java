/*
 * Integer codes for the payment channels the signing domain tells apart; the values are not
 * contiguous (1, 4, 10, 12 to 16, 24), so no code can be derived from another.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common;

public class PayChannelConstant {

    public static final Integer BEST_PAY = 10; // 翼支付
    public static final Integer WX_ISV = 1;//微信服务商
    public static final Integer ALI_AUTH = 12;//支付宝授权
    public static final Integer ALI_ISV = 4;//支付宝服务商
    public static final Integer LKL_POLY = 13; //拉卡拉聚合支付

    public static final Integer MY_BANK = 14; //网商
    public static final Integer CHAINUMS = 16;
    public static final Integer QDL = 15; //青岛联

    public static final Integer TUNION = 24; //通联
}
