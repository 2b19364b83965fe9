/*
 * Builds a read-only set of the role codes allowed to log in, 0001 through 0006, when the class
 * loads. Codes 0007 and 0008 are absent, so a contains check on either one fails.
 */
package com.brivitra.agent.common.constant;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LoginConstant {
    /** 允许登录的角色Code */
    public static final Set<String> canLoginRoleCodes;
    static {
        Set<String> roleCodes = new HashSet<>(8);
        roleCodes.add("0001");
        roleCodes.add("0002");
        roleCodes.add("0003");
        roleCodes.add("0004");
        roleCodes.add("0005");
        roleCodes.add("0006");
        canLoginRoleCodes = Collections.unmodifiableSet(roleCodes);
    }
}
