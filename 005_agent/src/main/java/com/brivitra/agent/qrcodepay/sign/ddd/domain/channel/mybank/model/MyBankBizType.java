/*
 * Holds two-digit business-type codes as static String fields that callers read by name, with no
 * lookup helper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model;

@Deprecated
public class MyBankBizType {

    /**
     * 开户
     */
    public static String OPEN_ACCOUNT = "01";

    /**
     * 修改银行账号
     */
    public static String CHANGE_ACCOUNT = "02";

    /**
     * 修改手机号
     */
    public static String CHANGE_MOBILE = "03";

    /**
     * 补件
     */
    public static String SUBMIT = "04";

    /**
     * 申请提现
     */
    public static String GET_CRASH ="05";
}
