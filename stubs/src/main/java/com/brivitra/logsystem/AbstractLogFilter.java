package com.brivitra.logsystem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.util.ContentCachingRequestWrapper;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Stand-in for the maker's log library class AbstractLogFilter: a servlet filter that times each
 * HTTP request, records it as a LogInfo (time, client IP, method and path, parameters and body,
 * status, exception) and hands it to the subclass's storage when storageBefore agrees.
 */
public abstract class AbstractLogFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(AbstractLogFilter.class);
    private static final int MAX_PARAMS = 2000;

    private LogInfoStorage logInfoStorage;

    protected abstract boolean storageBefore(HttpServletRequest request, LogInfo logInfo);

    protected abstract LogInfoStorage initLogInfoStorage(LogContext logContext);

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        logInfoStorage = initLogInfoStorage(new LogContext(filterConfig));
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        if (!(req instanceof HttpServletRequest) || !(resp instanceof HttpServletResponse)) {
            chain.doFilter(req, resp);
            return;
        }
        ContentCachingRequestWrapper request = new ContentCachingRequestWrapper((HttpServletRequest) req);
        HttpServletResponse response = (HttpServletResponse) resp;
        Date start = new Date();
        Exception failure = null;
        try {
            chain.doFilter(request, response);
        } catch (IOException | ServletException | RuntimeException e) {
            failure = e;
            throw e;
        } finally {
            record(request, response, start, failure);
        }
    }

    private void record(ContentCachingRequestWrapper request, HttpServletResponse response, Date start, Exception failure) {
        try {
            LogInfo info = new LogInfo();
            info.setRequest_time(start);
            info.setRequestIp(clientIp(request));
            info.setRequest_desc(request.getMethod() + " " + request.getRequestURI());
            info.setRequestUri(request.getRequestURI());
            info.setRequestParams(params(request));
            info.setProcessingTimeMillis(System.currentTimeMillis() - start.getTime());
            info.setStatus(failure != null ? 500 : response.getStatus());
            info.setException(failure);
            if (logInfoStorage != null && storageBefore(request, info)) {
                logInfoStorage.storage(info);
            }
        } catch (RuntimeException e) {
            log.warn("request log not stored: {}", e.toString());
        }
    }

    private static String clientIp(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null && !forwarded.isEmpty()) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }

    private static String params(ContentCachingRequestWrapper request) {
        StringBuilder sb = new StringBuilder();
        if (request.getQueryString() != null) {
            sb.append(request.getQueryString());
        }
        byte[] body = request.getContentAsByteArray();
        if (body.length > 0) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(new String(body, StandardCharsets.UTF_8));
        }
        return sb.length() > MAX_PARAMS ? sb.substring(0, MAX_PARAMS) : sb.toString();
    }

    @Override
    public void destroy() {
    }
}
