package com.brivitra.agent.base.web.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个方法需要权限
 */
@Target( { ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
	
    /**
     * 权限码 (列出多个时具备其一即可)
     */
    String[] value();
}
