/*
 * Wraps a value in % on both sides for a SQL LIKE contains-match.
 */
package com.brivitra.agent.common.utils;

public class SqlUtils {

    /**
     * like模糊查询
     */
    private static final String LIKE = "%";

    public static final String like(String value) {
        return LIKE + value + LIKE;
    }
}
