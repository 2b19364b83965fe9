/*
 * Servlet filter that turns multipart/form-data requests into Spring multipart requests before the
 * rest of the chain sees them, and passes every other request through unchanged. The resolver is
 * fetched from the Spring context in init, used in doFilter and cleared in destroy, so doFilter
 * depends on init having run.
 */
package com.brivitra.agent.base.web.filter;

import com.brivitra.agent.common.utils.SpringContext;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.MultipartResolver;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

public class BcrmClientApiFilter implements Filter {


    MultipartResolver multipartResolver;


    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        multipartResolver = SpringContext.getBean(CommonsMultipartResolver.class);
    }


    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {

        String contentType = servletRequest.getContentType();

        // The check uses contains, so a header such as "multipart/form-data; boundary=xyz" still
        // matches; a null or empty content type goes down the plain path.
        if (contentType != null && contentType.length() > 0 && contentType.contains("multipart/form-data")) {
            // The cast assumes an HTTP request, which is the only kind that can carry this content
            // type here.
            MultipartHttpServletRequest multipartRequest = multipartResolver.resolveMultipart((HttpServletRequest) servletRequest);
            try {
                filterChain.doFilter(multipartRequest, servletResponse);
            } finally {
                // The finally block releases the parsed upload's resources even when a downstream
                // filter or handler throws.
                multipartResolver.cleanupMultipart(multipartRequest);
            }
        } else {
            filterChain.doFilter(servletRequest, servletResponse);
        }

    }

    @Override
    public void destroy() {
        multipartResolver = null;
    }
}
