/*
 * Assigns the integer codes 1 to 5 to the application regions of five payment channels, each named
 * in its own comment.
 */
package com.brivitra.agent.common.constant;

public class RgionConstant {
    /**微信支付申请区域*/
    public static final Integer WX_REGION = 1;
    /**支付宝申请区域*/
    public static final Integer ALI_PAY_REGION = 2;
    /**翼支付申请区域*/
    public static final Integer BEST_PAY_REGION = 3;
    /**拉卡拉支付申请区域*/
    public static final Integer LKL_POLY_REGION = 4;
    /**网商银行支付申请区域*/
    public static final Integer My_BANK_REGION = 5;

}
