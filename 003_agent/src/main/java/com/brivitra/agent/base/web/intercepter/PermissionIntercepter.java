/*
 * For handler methods whose @Permission lists at least one code, lets the request through only if
 * the current user's role grants one of those component codes. It reads the user bound to the
 * thread, so the binding must be done first, for example by the login interceptor. The granted
 * codes are cached in Redis as a JSON list under the manager id followed by "PERMISSION_", kept
 * for 30 days. On a cache miss they are queried by role id with platform argument 1.
 */
package com.brivitra.agent.base.web.intercepter;

import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.ddd.query.ComponentQuery;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivinia.partner.platform.model.AgentRole;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 该类主要用于权限的验证
 */
public class PermissionIntercepter extends HandlerInterceptorAdapter {

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Autowired
    private ComponentQuery componentQuery;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            Permission permission = handlerMethod.getMethodAnnotation(Permission.class);
            if (permission != null) {
                String[] permissions = permission.value();
                // An empty value array is treated like no annotation and falls through to the
                // default.
                if (permissions.length > 0) {
                    UserInfoDTO userInfoDTO = ThreadContext.getCurrentUser();
                    AgentRole role = userInfoDTO.getRole();
                    //权限redis缓存key
                    String permissionKey = userInfoDTO.getManagerId() + "PERMISSION_";
                    String jsonText = stringRedisTemplate.opsForValue().get(permissionKey);
                    List<String> components = null;
                    if (jsonText == null || jsonText.length() < 1) {
                        // A user without a role gets an empty list, which denies every required
                        // code.
                        components = role == null ? Collections.<String>emptyList() : componentQuery.queryComponentCodeByRoleIdAndPlat(role.getId(), 1) ;
                        //缓存权限
                        if (!components.isEmpty()) {
                            stringRedisTemplate.opsForValue().set(permissionKey, JacksonUtils.toJson(objectMapper, components), 30, TimeUnit.DAYS);
                        }
                    } else {
                        // A cache hit is parsed back into an ArrayList of strings.
                        components = JacksonUtils.toCollection(objectMapper, jsonText, JacksonUtils.generateCollectionType(ArrayList.class, String.class));
                    }
                    // Refusal writes a JSON error body and returns false, so the handler never
                    // runs.
                    boolean verify = verify(permissions, components);
                    if (!verify) {
                        printErrorInfo(response, "没有权限");
                    }
                    return verify;
                }
            }
        }
        return super.preHandle(request, response, handler);
    }

    /**
     * Passes if any one required code is granted; for example, required {"a","b"} against granted
     * ["b"] returns true, while an empty granted list always returns false.
     */
    private boolean verify(String[] permissions, List<String> componentes) {
        for (String per : permissions) {
            if (componentes.contains(per)) {
                return true;
            }
        }
        return false;
    }


    private void printErrorInfo(HttpServletResponse response, String msg) throws IOException {
        // Sets the content type to UTF-8 JSON so the message text is decoded correctly.
        response.setHeader("Content-Type", "application/json;charset=UTF-8");
        // The failure code is empty, unlike the login interceptor's reply.
        response.getWriter().print(objectMapper.writeValueAsString(Response.failure("", msg)));
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public void setStringRedisTemplate(StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }

    public void setComponentQuery(ComponentQuery componentQuery) {
        this.componentQuery = componentQuery;
    }
}
