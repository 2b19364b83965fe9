/*
 * Gathers dictionary codes and their display labels for operator status, operator level, manager
 * state, role codes and audit states, plus a few numeric settings. Integer or Byte constants hold
 * the codes. Maps filled in instance initializer blocks turn a code into its Chinese label.
 * AGENT_STATUS, MANAGER_CODE and AGENT_ROLE are wrapped read-only, while the other maps stay plain
 * HashMaps.
 */
package com.brivitra.agent.common.constant;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统相关数据字典
 *
 */
public class DictionaryConstant {

    /** 支付宝分成比例 */
    public static final Long ALIPAY_PRORATA = 1L;

    /** 管理员信息 */
    public static final Integer SERVICE_MANAGER = 1;

    /*状态*/
    /**
     * 启用
     */
    public static final Integer ENABLE = 0;

    /**
     * 禁用
     */
    public static final Integer DISABLE = 1;

    /*运营商状态：
     * 0：未启用，1：待审核，2：已签约，3：过期，4：注销*/
    public static final Integer AGENT_SAVE = 0;
    /**
     * Status codes run 0 to 4 in declaration order, and AGENT_STATUS below reuses them as its
     * keys.
     */
    public static final Integer AGENT_WAIT_AUDIT = 1;
    public static final Integer AGENT_SUCCESS = 2;
    public static final Integer AGENT_OVER = 3;
    public static final Integer AGENT_CANCEL = 4;

    /*运营商级别 ，0：渠道运营商 1：运营商；2：顶级运营商*/
    public static final Integer AGENT_LEVEL = 1;
    /**
     * The level values do not follow declaration order: the channel operator is 0, the operator 1
     * and the top operator 2.
     */
    public static final Integer SUB_AGENT_LEVEL = 0;
    public static final Integer TOP_LEVEL = 2;

    /*运营商级别 ，0：渠道运营商 1：运营商；2：顶级运营商*/
    public static Map<Integer, String> AGENT_LEVELS = new HashMap<Integer, String>() {
        {
            // This map and the ones below are writable by any caller.
            put(SUB_AGENT_LEVEL, "渠道商");
            // Keys come from the level constants, so AGENT_LEVELS.get(TOP_LEVEL) yields the
            // top-level label, and any level outside 0 to 2 returns null.
            put(AGENT_LEVEL, "运营商");
            put(TOP_LEVEL, "顶级运营商");
        }
    };

    /*管理员状态，0：启用 1:注销 */
    public static Map<Integer, String> MANAGER_STATUS = new HashMap<Integer, String>() {
        {
            // The literal keys 0 and 1 equal ENABLE and DISABLE numerically but are written
            // separately.
            put(0, "启用");
            put(1, "注销");
        }
    };
    /*管理员启用禁用 */
    public static Map<Integer, String> MANAGER_ENABLE = new HashMap<Integer, String>() {
        {
            put(ENABLE, "启用");
            put(DISABLE, "禁用");
        }
    };
    /*管理员性别 0：男 1：女  */
    public static Map<Byte, String> MANAGER_SEX = new HashMap<Byte, String>() {
        {
            // Keys are Byte objects, so a lookup must pass a Byte: get((byte) 1) finds a label,
            // while get(1) boxes to an Integer and returns null.
            put((byte) 0, "男");
            put((byte) 1, "女");
        }
    };
    /*消息查看状态 0:未查看 1：已查看 */
    public static Map<Byte, String> MESSAGE_ENABLEText = new HashMap<Byte, String>() {
        {
            put((byte) 0, "未查看");
            put((byte) 1, "已查看");
        }
    };
    /*收款类型 0::微信收款 1:支付宝收款 */
    public static Map<Byte, String> PAY_TYPE = new HashMap<Byte, String>() {
        {
            put((byte) 0, "微信");
            put((byte) 1, "支付宝");
        }
    };

    /** 运营商状态与名称对应关系 */
    public static final Map<Integer, String> AGENT_STATUS = Collections.unmodifiableMap(new HashMap<Integer, String>(){{
        // The wrapper makes put or remove on AGENT_STATUS throw UnsupportedOperationException,
        // unlike the plain maps above.
        put(AGENT_SAVE, "未启用");
        put(AGENT_WAIT_AUDIT, "待审核");
        put(AGENT_SUCCESS, "已签约");
        put(AGENT_OVER, "过期");
        put(AGENT_CANCEL, "注销");
    }});

    /**
     * 角色Code与除顶级运营商外的角色对应关系
     */
    public static final Map<String, String> MANAGER_CODE = Collections.unmodifiableMap(new HashMap<String, String>(){{
        // Codes 0001, 0003 and 0005 share the senior label, 0007 is the supervisor, and the even
        // codes are staff, so a label does not identify a single code.
        put("0001", "高级");
        put("0002", "员工");
        put("0003", "高级");
        put("0004", "员工");
        put("0005", "高级");
        put("0006", "员工");
        put("0007", "主管");
        put("0008", "员工");
    }});

    /**
     * 角色Code与角色ID对应关系
     */
    public static final Map<String, Long> AGENT_ROLE = Collections.unmodifiableMap(new HashMap<String, Long>(){{
        // Each role ID equals the numeric value of its code; for example, 0006 maps to 6L.
        put("0001", 1L);
        put("0002", 2L);
        put("0003", 3L);
        put("0004", 4L);
        put("0005", 5L);
        put("0006", 6L);
        put("0007", 7L);
        put("0008", 8L);
    }});

    /**
     * These strings match the keys of MANAGER_CODE and AGENT_ROLE, so AGENT_ROLE.get(ROLE_CODE_FH)
     * gives 3L.
     */
    public static final String ROLE_CODE_SRH = "0001";
    public static final String ROLE_CODE_SRP = "0002";
    public static final String ROLE_CODE_FH = "0003";
    public static final String ROLE_CODE_FP = "0004";
    public static final String ROLE_CODE_SFH = "0005";
    public static final String ROLE_CODE_SFP = "0006";
    public static final String ROLE_CODE_SRKFZG = "0007";
    public static final String ROLE_CODE_SRKF = "0008";

    public static final String ERROR_ACCESS = "非法访问";

    /** 用户名长度 */
    public static final Integer USERNAME_LENGTH = 12;
    /** 密码长度 */
    public static final Integer PASSWORD_LENGTH = 6;


    /** 容联短信验证码  redis中key */
    public static final String REDIS_RONGLIAN_SFYZ_SMS = "ronglian_sfyz_sms";

    //业务类型标识
    /**
     * 运营商类型--销售
     */
    public final static Byte  MANAGER_TYPE_SALES = 1;

    /**
     * 运营商类型--客服
     */
    public final static Byte  MANAGER_TYPE_CUSTOMER_SERVICE = 2;

    /**
     * 微信支付比例
     */
    public final static BigDecimal WX_PAY_PRORATA = BigDecimal.valueOf(0.3);

    /**
     * 季度收益理论时间
     */
    public final static int EARNINGS_LENGTH = 6;

    /**审核状态*/
    /**
     * 待审核
     */
    public static final String AUDITING = "AUDITING";
    /**
     * 审核失败
     */
    public static final String AUDIT_FAILED = "AUDIT_FAILED";
    /**
     * 审核成功
     */
    public static final String AUDIT_SUCCESS = "AUDIT_SUCCESS";

    //小程序开店申请表 审核状态start
    /**开店申请表 审核成功*/
    public static final byte OPEN_SHOP_AUDIT_SUCCESS = 2;
    /**开店申请表 待审核*/
    public static final byte OPEN_SHOP_AUDITING = 1;
    /**开店申请表 审核失败*/
    public static final byte OPEN_SHOP_AUDIT_FILED = 3;
    //小程序开店申请表 审核状态end

}
