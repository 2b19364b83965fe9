/*
 * Around advice for methods carrying DataSourceChange. It receives the bound annotation and
 * selects the slave or master source on DynamicDataSource. It then runs the target method and
 * calls reset in a finally block, so the choice is undone whether the call returns or throws.
 */
package com.brivitra.agent.common.datasource.aspect;

import com.brivitra.agent.common.datasource.annotation.DataSourceChange;
import com.brivitra.agent.common.datasource.datasource.DynamicDataSource;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 数据源 切换   切面类
 */
@Aspect
@Component
public class DataSourceAspect {
    private static final Logger log = LoggerFactory.getLogger(DataSourceAspect.class);

    /**
     * The pointcut binds the annotation to the parameter named dataSourceChange; renaming that
     * parameter breaks the binding.
     */
    @Around("@annotation(dataSourceChange)")
    public Object doAround(ProceedingJoinPoint pjp,DataSourceChange dataSourceChange) throws Throwable {

        Object retVal = null;
        // Records whether a source was chosen so that reset runs only after a matching useSlave or
        // useMaster.
        boolean selectedDataSource = false;
        MethodSignature signature = (MethodSignature) pjp.getSignature();
        Method method = signature.getMethod();
        log.info("进入查询方法== 方法名为： " + method.getName());

        try
        {
            if (null != dataSourceChange) {
                selectedDataSource = true;
                if (dataSourceChange.slave())
                {
                    System.out.println("slaver");
                    log.info("使用从库");
                    DynamicDataSource.useSlave();
                } else {
                    System.out.println("mater");
                    DynamicDataSource.useMaster();
                }
            }
            // Proceeds only after the selection, so queries made by the target method see the
            // chosen source.
            retVal = pjp.proceed();
        } catch (Throwable e) {
            log.warn("数据源切换错误", e);
            // Rethrows the original throwable after logging, so callers get the same exception as
            // without the aspect.
            throw e;
        } finally {
            if (selectedDataSource) {
                // Runs on both success and failure, so a switch made for this call is always reset
                // after it.
                DynamicDataSource.reset();
            }
        }
        // Only reached when the call returned normally; errors are logged and rethrown above.
        return retVal;
    }
}
