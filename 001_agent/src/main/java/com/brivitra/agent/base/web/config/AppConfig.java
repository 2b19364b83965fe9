/*
 * Registers Feign clients under the com.brivitra packages and pulls in the MyBatis, Druid and
 * Redis configuration classes as one Spring configuration.
 */
package com.brivitra.agent.base.web.config;

import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@EnableFeignClients(basePackages = "com.brivitra")
@Import({ MybatisConfig.class , DruidConfig.class , RedisConfig.class})
public class AppConfig {

}
