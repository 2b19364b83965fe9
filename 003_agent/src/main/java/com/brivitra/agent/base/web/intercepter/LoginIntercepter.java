/*
 * For handler methods marked with @Login, uses the "token" header as a Redis key whose value is
 * the logged-in user as JSON. On success it binds that user to the thread, where ThreadContext
 * readers such as the log filter and the permission interceptor find it. It then extends the
 * token's lifetime. A missing token or a missing cached user writes a failure JSON body and stops
 * the request.
 */
package com.brivitra.agent.base.web.intercepter;

import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.agent.common.constant.Constant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.partner.platform.common.basic.Response;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 该拦截器用于用户登录拦截
 */
public class LoginIntercepter extends HandlerInterceptorAdapter {

    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            Login login = handlerMethod.getMethodAnnotation(Login.class);
            if (login != null) {
                String token = request.getHeader("token");
                // An absent header and an empty one are both treated as not logged in.
                if (token == null || token.length() < 1) {
                    printErrorInfo(response, "未登录");
                    return false;
                }
                String userInfoDtoStr = stringRedisTemplate.opsForValue().get(token);

                // A key that has expired or was never set gives null here and ends in the same
                // not-logged-in reply.
                if (userInfoDtoStr == null || userInfoDtoStr.length() < 1) {
                    printErrorInfo(response, "未登录");
                    return false;
                }
                UserInfoDTO userInfoDto = JacksonUtils.toObject(objectMapper, userInfoDtoStr, UserInfoDTO.class);
                // The user is bound before the expiry is renewed, so later steps of this request
                // can read it.
                ThreadContext.bind(userInfoDto);
                // 判断用户token 是否是APP内登录的 是：
                if (stringRedisTemplate.hasKey(token + "APP_VERSION_NEW_")) {
                    // Tokens with the companion "APP_VERSION_NEW_" key renew both keys for 30
                    // units of the configured app time unit, so the two expire together.
                    stringRedisTemplate.expire(token, 30L, Constant.APP_TOKEN_TIME_UNIT);
                    stringRedisTemplate.expire(token + "APP_VERSION_NEW_", 30L, Constant.APP_TOKEN_TIME_UNIT);
                } else {
                    // Tokens without the companion key get a sliding 30-day expiry that restarts
                    // on every authenticated request.
                    stringRedisTemplate.expire(token, 30L, TimeUnit.DAYS);
                }
                return true;
            }
        }
        // Non-method handlers and methods without @Login fall through to the adapter's default,
        // which lets the request continue.
        return super.preHandle(request, response, handler);
    }


    private void printErrorInfo(HttpServletResponse response, String msg) throws IOException {
        // The failure body carries code 000006 and the given message.
        response.getWriter().print(objectMapper.writeValueAsString(Response.failure("000006", msg)));
    }


    /**
     * The setters allow explicit wiring as an alternative to field autowiring.
     */
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public void setStringRedisTemplate(StringRedisTemplate stringRedisTemplate) {
        this.stringRedisTemplate = stringRedisTemplate;
    }
}
