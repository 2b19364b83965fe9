/*
 * Holds one string constant that names a dictionary entry key.
 */
package com.brivitra.agent.common;

public class DictConstant {
    public static final String LAKALA_BIZ_CONTENT = "lakala_biz_content";
}
