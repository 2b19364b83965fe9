package com.brivitra.logsystem;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;

/** Stand-in for the maker's log library class LogContext: what a log filter was started with. */
public class LogContext {

    private final FilterConfig filterConfig;

    public LogContext(FilterConfig filterConfig) {
        this.filterConfig = filterConfig;
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public ServletContext getServletContext() {
        return filterConfig == null ? null : filterConfig.getServletContext();
    }
}
