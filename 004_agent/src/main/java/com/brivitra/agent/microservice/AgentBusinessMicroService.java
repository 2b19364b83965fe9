/*
 * Names the agent-business service that all five Feign clients shown call.
 */
package com.brivitra.agent.microservice;

/**
 *
 * agent-business 微服务, 对外提供一些接口
 *
 */
public class AgentBusinessMicroService {

    public final static String SERVICE_NAME = "agent-business";

}
