/*
 * Supplies the validator, multipart resolver and REST client beans, registers four interceptors
 * and maps two filters onto one shared list of paths. The interceptors are created through their
 * @Bean methods and added in a fixed order: the back office's login check, then its permission
 * check, then the app's login and permission checks. Both filters are built by one helper, so they
 * always cover the same paths.
 */
package com.brivitra.agent.base.web.config;

import com.brivitra.agent.base.web.filter.BcrmAppLogFilter;
import com.brivitra.agent.base.web.filter.BcrmClientApiFilter;
import com.brivitra.agent.base.web.intercepter.LoginIntercepter;
import com.brivitra.agent.base.web.intercepter.PermissionIntercepter;
import com.brivitra.agent.base.web.interceptor.LoginInterceptor;
import com.brivitra.agent.base.web.interceptor.PermissionsInterceptor;
import com.brivitra.agent.base.web.listener.BcrmClientApiListener;

import javax.servlet.Filter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * The web beans that the controllers, validators and filters look up, and the registration of the
 * guards: the back office's @Login/@Permissions pair, then the app's @Login/@Permission pair (each
 * reacts to its own annotations), and the app's filters on the app's paths.
 */
@Configuration
public class WebConfig extends WebMvcConfigurerAdapter {

    /**
     * Both the exact path and its subpaths are listed for countinfo and dictionary; adding a
     * pattern here extends both filters at once.
     */
    private static final String[] APP_PATHS = {"/app/*", "/extend/*", "/countinfo", "/countinfo/*", "/dictionary", "/dictionary/*"};

    @Bean
    public LocalValidatorFactoryBean validator() {
        return new LocalValidatorFactoryBean();
    }

    @Bean
    public CommonsMultipartResolver multipartResolver() {
        return new CommonsMultipartResolver();
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    @Bean
    public LoginInterceptor loginInterceptor() {
        return new LoginInterceptor();
    }

    @Bean
    public PermissionsInterceptor permissionsInterceptor() {
        return new PermissionsInterceptor();
    }

    @Bean
    public LoginIntercepter loginIntercepter() {
        return new LoginIntercepter();
    }

    @Bean
    public PermissionIntercepter permissionIntercepter() {
        return new PermissionIntercepter();
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Calling the @Bean methods inside this @Configuration class returns the container's
        // singletons, so the registered interceptors are the same beans other code receives. With
        // no path patterns, each one runs for every handler, in this order.
        registry.addInterceptor(loginInterceptor());
        registry.addInterceptor(permissionsInterceptor());
        registry.addInterceptor(loginIntercepter());
        registry.addInterceptor(permissionIntercepter());
    }

    @Bean
    public FilterRegistrationBean bcrmClientApiFilter() {
        return appFilter(new BcrmClientApiFilter());
    }

    @Bean
    public FilterRegistrationBean bcrmAppLogFilter() {
        return appFilter(new BcrmAppLogFilter());
    }

    @Bean
    public BcrmClientApiListener bcrmClientApiListener() {
        return new BcrmClientApiListener();
    }

    private FilterRegistrationBean appFilter(Filter filter) {
        // Without the url patterns added on the next line, Boot would map the filter to every
        // path.
        FilterRegistrationBean registration = new FilterRegistrationBean(filter);
        registration.addUrlPatterns(APP_PATHS);
        return registration;
    }
}
