package com.brivitra.agent.common.utils;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;

/**
 * The app user of the current request, bound by the login interceptor.
 */
public class ThreadContext {

    private static final ThreadLocal<UserInfoDTO> CURRENT_USER = new ThreadLocal<>();

    public static void bind(UserInfoDTO user) {
        CURRENT_USER.set(user);
    }

    public static void unbind() {
        CURRENT_USER.remove();
    }

    public static UserInfoDTO getCurrentUser() {
        return CURRENT_USER.get();
    }

    /** The bound user's manager id, null when no user is bound. */
    public static Long getManagerId() {
        UserInfoDTO user = getCurrentUser();
        return user == null ? null : user.getManagerId();
    }

    /** The code of the bound user's role, null when no user or role is bound. */
    public static String getRoleCode() {
        UserInfoDTO user = getCurrentUser();
        return user == null || user.getRole() == null ? null : user.getRole().getCode();
    }

    /** The bound user's agent id, null when no user is bound. */
    public static Long getAgentId() {
        UserInfoDTO user = getCurrentUser();
        return user == null ? null : user.getAgentId();
    }
}
