/*
 * Per-thread store for a permission code, the current user and the current request, held in one
 * map under fixed keys. Every getter and setter calls init first, so a thread's map is created
 * lazily on first use. Getters return null for anything not yet set.
 */
package com.brivitra.agent.base.web.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CurrentThreadContext {


    private static final Lock lock = new ReentrantLock();

    private static final String PERMISSION_CODE_KEY = "PERMISSION_CODE_KEY";

    private static final String CURRENT_USER_KEY = "CURRENT_USER_KEY";

    private static final String CURRENT_REQUEST_KEY = "CURRENT_REQUEST_KEY";

    /**
     * 当前线程上下文：权限码、当前用户、当前请求
     */
    private static final ThreadLocal<Map<String, Object>> context = new InheritableThreadLocal<>();


    public static void setPermissionCode(String permissionCode) {
        init();
        context.get().put(PERMISSION_CODE_KEY, permissionCode);
    }

    public static String getPermissionCode() {
        init();
        return (String) context.get().get(PERMISSION_CODE_KEY);
    }

    public static void setCurrentUser(Object user) {
        init();
        context.get().put(CURRENT_USER_KEY, user);
    }

    public static Object getCurrentUser() {
        init();
        return context.get().get(CURRENT_USER_KEY);
    }

    public static void setCurrentRequest(Object request) {
        init();
        context.get().put(CURRENT_REQUEST_KEY, request);
    }

    public static Object getCurrentRequest() {
        init();
        return context.get().get(CURRENT_REQUEST_KEY);
    }

    /**
     * The lock is used only here, to serialize map creation; the second check reads the calling
     * thread's own slot.
     */
    private static void init() {
        if (null == context.get()) {
            lock.lock();
            try {
                if (null == context.get()) {
                    context.set(new HashMap<>(16));
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
