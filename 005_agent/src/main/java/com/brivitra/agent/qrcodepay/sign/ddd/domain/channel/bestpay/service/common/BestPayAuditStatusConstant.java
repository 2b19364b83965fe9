package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.common;

/**
 * <p>
 *  翼支付审核状态
 * </p>
 *
 */
@Deprecated
public class BestPayAuditStatusConstant {

    /**
     * 启用
     */
    public static final String ENABLE = "ENABLE";

    /**
     * 停用
     */
    public static final String DISABLE = "DISABLE";

    /**
     * 作废
     */
    public static final String DISCARD = "DISCARD";

    /**
     * 审核拒绝
     */
    public static final String AUDITED_FAIL = "AUDITED_FAIL";

    /**
     * 审核通过
     * */
    public static final String AUDITED_SUCCESS = "AUDITED_SUCCESS";

    /**
     * 审核中
     */
    public static final String AUDITING = "AUDITING";
}
