/*
 * Guards handler methods annotated with Login by making sure a user is present in the HTTP session
 * before the controller runs. When the session has no user, it looks up the request's token header
 * in Redis, reads a username from the stored JSON, and loads that user and their components. It
 * caches both in the session under the keys the permissions interceptor also reads. Any failure
 * writes a JSON error body and stops the request. On success the user is also placed in the
 * current thread context for downstream code.
 */
package com.brivitra.agent.base.web.interceptor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.base.web.common.CurrentThreadContext;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.query.UserQuery;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.domain.shared.model.Sex;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@SuppressWarnings({ "unchecked", "unused" })
public class LoginInterceptor extends HandlerInterceptorAdapter {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Autowired
    private UserQuery userQuery;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        // Other handler types pass through unchecked.
        if (handler instanceof HandlerMethod) {
            HandlerMethod method = (HandlerMethod) handler;
            Login login = method.getMethodAnnotation(Login.class);
            if (login != null) {
                // A user already in the session skips the Redis and database lookups entirely.
                UserLoginInfoResponse user = (UserLoginInfoResponse) request.getSession().getAttribute("session.user");
                if (user == null) {
                    String token = request.getHeader("token");
                    if(StringUtils.isNotBlank(token)) {
                        // The token itself is the Redis key; its value is parsed as JSON and must
                        // carry a username field.
                        String userToken = stringRedisTemplate.opsForValue().get(token);
                        if(userToken != null && userToken.length() >= 1) {
                            JSONObject json = JSON.parseObject(userToken);
                            UserLoginInfoDTO userLoginInfoDto = userQuery.selectLoginUserInfo(json.getString("username"));
                            if(userLoginInfoDto != null) {
                                UserLoginInfoResponse userLoginInfo = new UserLoginInfoResponse();
                                // The callback adds derived fields: the sex text looked up from
                                // the sex code parsed as a byte, and the current time.
                                BeanUtils.convertBean(userLoginInfoDto, userLoginInfo, (dto, userInfo) -> {
                                    userInfo.setSexText(Sex.getSex(Byte.valueOf(dto.getSex())).name);
                                    userInfo.setTheCurrentTime(new Date());
                                });

                                List<UserComponentDTO> userComponentDtoList = userQuery.selectUserComponentListForPc(userLoginInfo.getUserId());
                                // The state of the first component whose isIndex equals 1 becomes
                                // the user's state; if no component is flagged, no state is set
                                // here.
                                for (UserComponentDTO component : userComponentDtoList) {
                                    if (component.getIsIndex() == 1) {
                                        userLoginInfo.setState(component.getState());
                                        break;
                                    }
                                }
                                // Components go into the session so later requests, and the
                                // permissions interceptor, find them without another query.
                                request.getSession().setAttribute("session.user.components", userComponentDtoList);
                                request.getSession().setAttribute("session.user", userLoginInfo);
                                user = userLoginInfo;
                            } else {
                                // A token whose username matches no user gets a different message
                                // from the missing-token case, but the same error code.
                                Response resp = new Response(false,"000006","无法获取用户信息");
                                Gson gson = new Gson();
                                response.getWriter().println(gson.toJson(resp));
                                return false;
                            }
                        } else {
                            Response resp = new Response(false,"000006","未登录");
                            Gson gson = new Gson();
                            response.getWriter().println(gson.toJson(resp));
                            return false;
                        }
                    }else {
                        Response resp = new Response(false,"000006","未登录");
                        Gson gson = new Gson();
                        response.getWriter().println(gson.toJson(resp));
                        return false;
                    }
                }

                // Reached both for an existing session user and for one just rebuilt from the
                // token.
                CurrentThreadContext.setCurrentUser(user);
            }
        }
        return true;
    }
}
