/*
 * Holds shared constants for profit-sharing work: the reconciliation channel types, the file
 * payment types gathered into TYPE_LIST, and the Redis task name, query lock key and lock
 * lifetime. It has no methods, only static fields.
 */
package com.brivitra.agent.promote.ddd.domain.service.common;

import java.util.ArrayList;
import java.util.List;

public class ProrataAmountConstant {

    /**同步次数*/
    public static final Integer PRORATA_SYNC_NUMBER=1000;

    /**
     * 代表支付宝对账类型
     */
    public static final Integer PRORATA_ALI_TYPE=1;

    /**
     * 代表微信
     */
    public static final Integer PRORATA_WX_TYPE=2;

    /**
     * 支付宝支付
     */
    public static final  Integer PRORATA_FILE_ALIPAY_TYPE=1;
    /**
     * 支付宝口碑支付
     */
    public static final Integer PRORATA_FILE_KOUBEI_TYPE=2;
    /**
     * 微信支付
     */
    public static final Integer PRORATA_FILE_WX_TYPE=3;

    /**
     * CJPAY 支付
     */
    public static final Integer PRORATA_FILE_CJPAY_TYPE=4;
    /**
     * 计算类型
     */
    public static final List<Integer> TYPE_LIST=new ArrayList<>();
    static {
        // The static block runs once when the class loads and adds the four file payment types in
        // ascending order, 1 to 4, so code that iterates TYPE_LIST sees them in that order, each
        // value once.
        TYPE_LIST.add(PRORATA_FILE_ALIPAY_TYPE);
        TYPE_LIST.add(PRORATA_FILE_KOUBEI_TYPE);
        TYPE_LIST.add(PRORATA_FILE_WX_TYPE);
        TYPE_LIST.add(PRORATA_FILE_CJPAY_TYPE);
    }

    /**
     * 分润计算redis任务
     */
    public static final String PRORATA_CALCULATE_TASK="prorata_calculate_task";

    /**
     * 分润查询锁
     */
    public static final String PRORATA_QUERY_LOCK="prorata_query_lock";

    /**
     * 锁生命周期
     */
    public static final Long  PRORATA_QUERY_LOCAL_LIFE=1L;
}
