/*
 * Method-level marker listing permission codes; runtime retention keeps it readable by reflection
 * when a request is checked.
 */
package com.brivitra.agent.base.web.intercepter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解用于权限校验：PermissionIntercepter 放行持有其中任一权限编码的用户
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {

    String[] value();
}
