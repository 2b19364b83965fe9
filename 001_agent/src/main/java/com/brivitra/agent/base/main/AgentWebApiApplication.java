package com.brivitra.agent.base.main;

import com.brivitra.agent.base.web.config.UniqueNameGenerator;
import com.brivinia.customer.product.start.Start;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scans both the com.brivitra and com.brivinia trees, with bean names coming from
 * UniqueNameGenerator instead of the default generator.
 */
@SpringBootApplication
@ComponentScan(basePackages = {"com.brivitra", "com.brivinia"},
        nameGenerator = UniqueNameGenerator.class)
public class AgentWebApiApplication {

    private static final Logger log = LoggerFactory.getLogger(AgentWebApiApplication.class);

    public static void main(String[] args) {
        // Startup goes through Start rather than calling SpringApplication directly.
        Start.startWithSpringBoot(AgentWebApiApplication.class, args);
    }
}
