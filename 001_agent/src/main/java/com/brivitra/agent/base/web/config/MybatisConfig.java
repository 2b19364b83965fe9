/*
 * Builds the MyBatis session factory over the context's DataSource and registers a scanner that
 * turns mapper interfaces into beans. The sqlSessionFactory method sets global MyBatis options,
 * gathers mapper XML files from several classpath patterns and hands them to the factory bean. The
 * scanner finds that factory by the bean name "sqlSessionFactory", so renaming the method breaks
 * the link. It names beans with UniqueNameGenerator so that interfaces sharing a simple name in
 * different packages do not collide. The class carries no @Configuration and is loaded through
 * AppConfig's import.
 */
package com.brivitra.agent.base.web.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableTransactionManagement
public class MybatisConfig {

    private static final Logger log = LoggerFactory.getLogger(MybatisConfig.class);

    @Bean
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {

        /*----------------创建 SqlSessionFactoryBean ----------------*/

        SqlSessionFactoryBean sessionFactory = new SqlSessionFactoryBean();
        sessionFactory.setDataSource(dataSource);

        /*----------------创建 Configuation ----------------*/

        org.apache.ibatis.session.Configuration
                configuration = new org.apache.ibatis.session.Configuration();
        configuration.setCacheEnabled(true); // 配置的缓存的全局开关
        // MyBatis passes this value to JDBC as the statement timeout, so it is measured in
        // seconds.
        configuration.setDefaultStatementTimeout(3000); // 延时时间，等待数据库操作
        configuration.setMapUnderscoreToCamelCase(true); // 是否开启自动驼峰命名规则（camel case）映射
        configuration.setUseGeneratedKeys(true); // 在保存操作返回主键ID
        sessionFactory.setConfiguration(configuration);

        /*----------------创建 MapperLocations ----------------*/

        List<String> mapperXmlLocations = new ArrayList<String>(16);
        mapperXmlLocations.add("classpath*:com/brivitra/partner/**/mapper/*Mapper.xml");
        mapperXmlLocations.add("classpath*:com/brivinia/**/mapper/*Mapper.xml");
        mapperXmlLocations.add("classpath*:com/brivitra/agent/**/dal/mapper/*.xml");
        mapperXmlLocations.add("classpath*:com/brivitra/agent/**/dao/*.xml");
        mapperXmlLocations.add("classpath*:com/brivitra/agent/**/dao/mapper/*.xml");
        mapperXmlLocations.add("classpath*:com/brivitra/agent/**/mvc/dal/*.xml");
        // Patterns that match nothing simply add no entries, so the list may end up empty without
        // an error.
        List<Resource> resourceList = new ArrayList<>(256);
        PathMatchingResourcePatternResolver pathMatchingResourcePatternResolver = new PathMatchingResourcePatternResolver();
        // The classpath*: prefix searches every jar and directory on the classpath, so mapper XML
        // packaged in dependency jars is loaded as well as the module's own files.
        for (String url : mapperXmlLocations) {
            Resource[] resources = pathMatchingResourcePatternResolver.getResources(url);
            if (resources != null && resources.length > 0) {
                Arrays.stream(resources).forEach(resource -> resourceList.add(resource));
            }
        }
        sessionFactory.setMapperLocations(resourceList.toArray(new Resource[resourceList.size()]));

        // getObject builds the factory and parses every collected mapper XML, so a malformed file
        // throws here and stops the context from starting.
        return sessionFactory.getObject();
    }

    /**
     * Mapper-class所在包目录
     */
    @Bean(name = "mapperScannerConfigurer")
    public MapperScannerConfigurer mapperScannerConfigurer() {

        // The packages are separated by the line separator, which the scanner accepts as a
        // delimiter. A ** segment matches packages at any depth, as in com.brivitra.agent.x.y.dao.
        StringBuilder basePackages = new StringBuilder(512);
        basePackages.append("com.brivitra.partner.platform.dao")
                .append(System.lineSeparator())
                .append("com.brivinia.partner.platform.dao")
                .append(System.lineSeparator())
                .append("com.brivitra.agent.**.dal.mapper")
                .append(System.lineSeparator())
                .append("com.brivitra.agent.**.dao")
                .append(System.lineSeparator())
                .append("com.brivitra.agent.**.mvc.dal")
                .append(System.lineSeparator());
        MapperScannerConfigurer mapperScannerConfigurer = new MapperScannerConfigurer();
        // Referring to the factory by name lets the scanner, which runs before ordinary beans are
        // created, avoid forcing the DataSource and factory to be built early.
        mapperScannerConfigurer.setSqlSessionFactoryBeanName("sqlSessionFactory");
        mapperScannerConfigurer.setBasePackage(basePackages.toString());
        mapperScannerConfigurer.setNameGenerator(new UniqueNameGenerator());
        return mapperScannerConfigurer;
    }

}
