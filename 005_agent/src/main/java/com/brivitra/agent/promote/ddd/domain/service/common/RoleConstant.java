/*
 * Maps the eight role code strings to the numeric ids 1 through 8 in code order, so for example
 * "0003" maps to 3.
 */
package com.brivitra.agent.promote.ddd.domain.service.common;

import java.util.HashMap;
import java.util.Map;

/*** Description: 角色数据常量
 */
public class RoleConstant {

    /**
     * 业务员角色编码对应后台角色表ID
     */
    public static Map<String,Long> AGENT_ROLE = new HashMap<String, Long>(){
        {
            // The codes are compile-time constants, so their values are inlined here and the map
            // gets the right keys even though the constants are declared further down.
            put(ROLE_CODE_SRH,1L);
            put(ROLE_CODE_SRP,2L);
            put(ROLE_CODE_FH,3L);
            put(ROLE_CODE_FP,4L);
            put(ROLE_CODE_SFH,5L);
            put(ROLE_CODE_SFP,6L);
            put(ROLE_CODE_SRKFZG,7L);
            put(ROLE_CODE_SRKF,8L);
        }
    };


    public static final String ROLE_CODE_SRH = "0001";
    public static final String ROLE_CODE_SRP = "0002";
    public static final String ROLE_CODE_FH = "0003";
    public static final String ROLE_CODE_FP = "0004";
    public static final String ROLE_CODE_SFH = "0005";
    public static final String ROLE_CODE_SFP = "0006";
    public static final String ROLE_CODE_SRKFZG = "0007";
    public static final String ROLE_CODE_SRKF = "0008";


}
