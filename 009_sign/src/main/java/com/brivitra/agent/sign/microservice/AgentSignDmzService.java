/*
 * Holds one public constant with the service name "agent-sign"; the class has no methods or state.
 */
package com.brivitra.agent.sign.microservice;

/**
 * 商户签约外部服务
 *
 */
public class AgentSignDmzService {

    public static final String SERVICE_NAME = "agent-sign";
}
