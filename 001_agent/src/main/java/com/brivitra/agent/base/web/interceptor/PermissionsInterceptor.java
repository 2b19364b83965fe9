/*
 * Enforces the Permissions annotation by matching its codes against the component list that the
 * login interceptor stores in the session. A request passes if any session component code equals
 * any listed code. Otherwise, or when the list is missing or empty, a JSON error with code 000002
 * is written and the handler is not called.
 */
package com.brivitra.agent.base.web.interceptor;

import com.brivitra.agent.base.web.common.CurrentThreadContext;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.commons.UserLoginInfoResponse;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 权限控制拦截器（拦截@Permissions）
 *
 */
public class PermissionsInterceptor extends HandlerInterceptorAdapter {

    private static final Logger log = LoggerFactory.getLogger(PermissionsInterceptor.class);

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (handler instanceof HandlerMethod) {
            HandlerMethod method = (HandlerMethod) handler;
            Permissions p = method.getMethodAnnotation(Permissions.class);
            if (p != null) {
                @SuppressWarnings("unchecked")
				List<UserComponentDTO> list = (List<UserComponentDTO>) request.getSession().getAttribute("session.user.components");
                if (list == null || list.size() == 0) {
                    // No component list means no permissions, including when no login has
                    // populated the session.
                    return resWriter(response, method);
                }else{
                    List<String> attributes = Arrays.asList(p.value());
                    // The required codes are recorded in the thread context, comma-joined, before
                    // matching, so they are set even when access is then denied.
                    CurrentThreadContext.setPermissionCode(String.join(",", attributes));
                    for (UserComponentDTO next : list) {
                    	if (attributes.contains(next.getCode())) {
                    		return true;
						}
					}
                    UserLoginInfoResponse common = (UserLoginInfoResponse) request.getSession().getAttribute("session.user");
                    // The log names the refused user and the controller method before the denial
                    // body is written.
                    log.warn("用户ID:" + common.getId() + "不具备" + method.getBeanType().getSimpleName() + "." + method.getMethod().getName() + "功能的访问权限");
                    return resWriter(response, method);
                }
            }
        }
        return true;
    }

    /**
     * Returns false so callers can return its result directly to abort the request.
     */
    private boolean resWriter(HttpServletResponse response, HandlerMethod method) throws Exception {
        Response resp = new Response(false,"000002","无权限使用该功能");
        Gson gson = new Gson();
        response.getWriter().println(gson.toJson(resp));
        return false;
    }
}
