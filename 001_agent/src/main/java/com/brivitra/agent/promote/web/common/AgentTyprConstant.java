package com.brivitra.agent.promote.web.common;

/**
 * 代理商类型常量
 *
 */
public class AgentTyprConstant {

    /**
     * 运营商
     */
    public static final int FACILITATOR = 1;

    /**
     * 代理商
     */
    public static final int AGENT = 2;
    /**
     * 子代理商
     */
    public static final int SUBAGENT = 3;



}
