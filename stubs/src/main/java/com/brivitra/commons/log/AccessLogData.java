package com.brivitra.commons.log;

import com.brivitra.commons.UserLoginInfoResponse;
import org.slf4j.Logger;

import javax.servlet.http.HttpServletRequest;
import java.util.UUID;

/**
 * Stand-in for the maker's commons library class AccessLogData: one access-log entry for a
 * controller call, with a request number, the caller and the elapsed time.
 */
public class AccessLogData {

    private final String requestNO;
    private final String method;
    private final String uri;
    private final String ip;
    private final Long agentId;
    private final Long userId;
    private long beginMillis;

    public AccessLogData(HttpServletRequest request, UserLoginInfoResponse user) {
        this.requestNO = UUID.randomUUID().toString().replace("-", "");
        this.method = request == null ? null : request.getMethod();
        this.uri = request == null ? null : request.getRequestURI();
        this.ip = request == null ? null : request.getRemoteAddr();
        this.agentId = user == null ? null : user.getAgentId();
        this.userId = user == null ? null : user.getId();
    }

    public String getRequestNO() {
        return requestNO;
    }

    public void execBegin(Logger log) {
        beginMillis = System.currentTimeMillis();
        log.info("access begin requestNO={} {} {} ip={} agentId={} userId={}", requestNO, method, uri, ip, agentId, userId);
    }

    public void execEnd(Object result, Logger log) {
        long elapsed = System.currentTimeMillis() - beginMillis;
        log.info("access end requestNO={} {} {} {}ms result={}", requestNO, method, uri, elapsed,
                result == null ? null : result.getClass().getSimpleName());
    }
}
