/*
 * Around advice that writes each controller call to the "ACCESS" logger. It builds an
 * AccessLogData from the current HTTP request and the session's "session.user" attribute. It then
 * puts that record's request number into the MDC so that log lines written during the call carry
 * it. It logs the start, runs the call, and logs the end.
 */
package com.brivitra.agent.base.web.accesslog;

import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.log.AccessLogData;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class AccessLog {
    private static final Logger log = LoggerFactory.getLogger("ACCESS");

    /**
     * Wraps every method of any class whose name ends in Controller under com.brivitra.agent.
     */
    @Around("execution(* com.brivitra.agent..*Controller.*(..))")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        // Assumes a servlet request is bound to the calling thread, since getRequestAttributes
        // returns null when none is bound.
        ServletRequestAttributes sra =
            (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = sra.getRequest();
        UserLoginInfoResponse user =
            (UserLoginInfoResponse) request.getSession()
                .getAttribute("session.user");
        AccessLogData accessLogData = new AccessLogData(request, user);
        MDC.put("requestNO", accessLogData.getRequestNO());

        accessLogData.execBegin(log);
        Object result = null;
        try {
            result = pjp.proceed();
        } catch (Exception ex) {
            // On an exception the end is logged with result still null, and the original exception
            // is then rethrown unchanged.
            accessLogData.execEnd(result, log);
            throw ex;
        } finally {
            MDC.clear();
        }

        accessLogData.execEnd(result, log);
        return result;
    }
}
