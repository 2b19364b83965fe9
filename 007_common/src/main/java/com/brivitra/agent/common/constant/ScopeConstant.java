/*
 * Defines data scope codes: 0 for everything, 1 for the caller's own records, and 2 for a managed
 * range.
 */
package com.brivitra.agent.common.constant;

public class ScopeConstant {
    /**
     * 全部范围
     */
    public static final int all = 0;
    /**
     * 仅限自己
     */
    public static final int self = 1;
    /**
     * 管理范围
     */
    public static final int manager = 2;

}
