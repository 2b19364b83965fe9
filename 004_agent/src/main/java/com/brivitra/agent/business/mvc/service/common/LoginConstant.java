/*
 * Defines the fixed set of role codes allowed to log in, built once when the class loads.
 */
package com.brivitra.agent.business.mvc.service.common;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * @Classname LoginConstant
 */
public class LoginConstant {

    /**
     * 允许登录的 角色的code
     */
    public static final Set<String> canLoginRoleCodes;

    static {
        Set<String> stringSet = new HashSet<>(8);
        stringSet.add("0001");
        stringSet.add("0002");
        stringSet.add("0003");
        stringSet.add("0004");
        stringSet.add("0005");
        stringSet.add("0006");
        // Wrapped unmodifiable, so add or remove through canLoginRoleCodes throws
        // UnsupportedOperationException; the six codes can change only here.
        canLoginRoleCodes = Collections.unmodifiableSet(stringSet);
    }
}
