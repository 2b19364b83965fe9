package com.brivitra.agent.promote.mvc.service.common;

/**
 * <p>
 * 代理商权限范围常量
 * </p>
 *
 */
public class ScopeConstant {

    /**
     *  全部被管理的
     */
    public static final int all = 0;

    /**
     *  只有自己
     */
    public static final int self = 1;

    /**
     *  代理商和下级代理
     */
    public static final int manager =2;
}
