package com.brivitra.agent.promote.ddd.domain.service.common;

/**
 * Description:运营商常量类
 */
public class AgentConstant {

    /**
     * 服务商等级
     */
    public static final Integer FACILITATOR_LEVEL = 10;

    /**
     * 运营商等级
     */
    public static final Integer AGENT_LEVEL = 1;

    /**
     * 二级单位等级
     */
    public static final Integer TOP_AGENT_LEVEL = 2;

    /**
     * 子运营商等级
     */
    public static final Integer SUB_AGENT_LEVEL = 0;

}
