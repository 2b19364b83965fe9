/*
 * Holds the fixed service name string for the mobile-pay microservice.
 */
package com.brivitra.agent.microservice;

/**
 * 移动支付微服务名称
 */
public class AgentMobilePayMicroService {

    public static final String SERVICE_NAME = "agent-mobilepay";

}
