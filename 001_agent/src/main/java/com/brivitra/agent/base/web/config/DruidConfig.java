package com.brivitra.agent.base.web.config;

import com.alibaba.druid.pool.DruidDataSource;
import com.brivitra.agent.common.datasource.datasource.DynamicDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;

/**
 * Druid pools for the master and the slave database (spring.datasource.master.* and .slave.*),
 * routed by DynamicDataSource. The pools are not beans of their own, so Boot's data source
 * initializer sees the one routing source.
 */
public class DruidConfig {

    @Bean
    @Primary
    public DataSource dataSource(Environment environment) {
        Map<Object, Object> targets = new HashMap<>(4);
        DruidDataSource master = druidDataSource(environment, "spring.datasource.master.");
        targets.put(DynamicDataSource.MASTER, master);
        targets.put(DynamicDataSource.SLAVE, druidDataSource(environment, "spring.datasource.slave."));
        DynamicDataSource dataSource = new DynamicDataSource();
        dataSource.setTargetDataSources(targets);
        dataSource.setDefaultTargetDataSource(master);
        return dataSource;
    }

    private DruidDataSource druidDataSource(Environment environment, String prefix) {
        DruidDataSource dataSource = new DruidDataSource();
        dataSource.setDriverClassName(environment.getProperty("spring.datasource.driver-class-name"));
        dataSource.setUrl(environment.getProperty(prefix + "url"));
        dataSource.setUsername(environment.getProperty(prefix + "username"));
        dataSource.setPassword(environment.getProperty(prefix + "password"));
        return dataSource;
    }
}
