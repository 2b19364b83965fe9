package com.brivinia.customer.product.start;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-in for the maker's launcher (not shipped): starts the given Spring Boot application class.
 */
public final class Start {

    private Start() {
    }

    public static ConfigurableApplicationContext startWithSpringBoot(Class<?> applicationClass, String[] args) {
        return SpringApplication.run(applicationClass, args);
    }
}
