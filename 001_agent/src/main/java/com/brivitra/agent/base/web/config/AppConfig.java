package com.brivitra.agent.base.web.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({ MybatisConfig.class , DruidConfig.class , RedisConfig.class})
public class AppConfig {

}
