/*
 * Marks a method whose call is routed through DataSourceAspect, which picks the slave source when
 * slave is true and the master otherwise.
 */
package com.brivitra.agent.common.datasource.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解，方法注解  实现切换数据源
 * 为true则选择使用从数据源
 */
@Inherited
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataSourceChange
{

    // The default is false, so a bare annotation still switches explicitly to the master.
    boolean slave() default false;

}
