/*
 * Marks a handler method as requiring a logged-in user; the login interceptor checks for it at
 * runtime.
 */
package com.brivitra.agent.base.web.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要登录才能访问的方法
 */
@Target( { ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Login {

    String value() default "";

}
