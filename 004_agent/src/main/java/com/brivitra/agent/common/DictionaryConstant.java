/*
 * Holds fixed codes and lookup maps that turn stored numeric or string codes into display labels
 * for status, level, sex, read state, payment type and role. The Integer constants declared first
 * double as keys of the maps below, so changing one moves the code its label is found under. Maps
 * keyed by Byte must be queried with a Byte, and maps keyed by String need the exact
 * four-character code. Only AGENT_STATUS, MANAGER_CODE and AGENT_ROLE are wrapped read-only; the
 * other maps can be changed by any caller.
 */
package com.brivitra.agent.common;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载字典公共类
 */
public class DictionaryConstant {

    /**
     * This is a Long, while the WeChat ratio further down is a BigDecimal, so arithmetic that
     * mixes the two needs a conversion first.
     */
    public static final Long ALIPAY_PRORATA = 1l;

    /**
     * 服务商主管id
     */
    public static final Integer SERVICE_MANAGER = 1;
    /**
     * 启用
     */
    public static final Integer ENABLE = 0;
    /**
     * 禁用
     */
    public static final Integer DISABLE = 1;

    /**
     * 注册保存本地
     */
    public static final Integer AGENT_SAVE = 0;

    /**
     * 已提交注册并待审核结果状态
     */
    public static final Integer AGENT_WAIT_AUDIT = 1;

    /**
     * 已通过注册当前为签约状态
     */
    public static final Integer AGENT_SUCCESS = 2;

    /**
     * 已停用状态服务商过期
     */
    public static final Integer AGENT_OVER = 3;

    /**
     * 已注销
     */
    public static final Integer AGENT_CANCEL = 4;

    /**
     * 运营商
     */
    public static final Integer AGENT_LEVEL = 1;

    /**
     * 渠道商
     */
    public static final Integer SUB_AGENT_LEVEL = 0;

    /**
     * 顶级运营商
     */
    public static final Integer TOP_LEVEL = 2;

    /**
     * 运营商加载字典
     */
    public static Map<Integer, String> AGENT_LEVELS = new HashMap<Integer, String>() {{
        // Keys come from the level constants 0, 1 and 2, so AGENT_LEVELS.get(TOP_LEVEL) yields
        // 顶级运营商.
        put(SUB_AGENT_LEVEL, "渠道商");
        put(AGENT_LEVEL, "运营商");
        put(TOP_LEVEL, "顶级运营商");
    }};

    /**
     * 状态
     */
    public static Map<Integer, String> MANAGER_STATUS = new HashMap<Integer, String>() {{
        // The literal int keys box to Integer. Key 1 reads 注销 here but 禁用 in MANAGER_ENABLE, so
        // pick the map that matches the field being shown.
        put(0, "启用");
        put(1, "注销");
    }};

    /**
     * 是否禁用
     */
    public static Map<Integer, String> MANAGER_ENABLE = new HashMap<Integer, String>() {{
        put(ENABLE, "启用");
        put(DISABLE, "禁用");
    }};

    /**
     * 性别字典
     */
    public static Map<Byte, String> MANAGER_SEX = new HashMap<Byte, String>() {{
        // Keys are Byte, so MANAGER_SEX.get(0) boxes to Integer and returns null, while get((byte)
        // 0) returns 男. The same holds for the two Byte maps below.
        put((byte) 0, "男");
        put((byte) 1, "女");
    }};

    /**
     * 报送，通知是否已读
     */
    public static Map<Byte, String> MESSAGE_ENABLEText = new HashMap<Byte, String>() {{
        put((byte) 0, "未查看");
        put((byte) 1, "已查看");
    }};

    /**
     * 支付方式字典
     */
    public static Map<Byte, String> PAY_TYPE = new HashMap<Byte, String>() {{
        put((byte) 0, "微信");
        put((byte) 1, "支付宝");
    }};

    /**
     * 服务商真实状态字典
     * <p>
     * 1：未签约 2：待审核 3：已通过 4：已过期 5：已注销、
     * 然而数据库中直接录入的状态是 0,1,2,3,4
     * 进行转换
     */
    public static final Map<Integer, String> AGENT_STATUS = Collections.unmodifiableMap(new HashMap<Integer, String>() {
        {
            // The unmodifiable wrapper makes put throw UnsupportedOperationException. Keys 0 to 4
            // follow AGENT_SAVE through AGENT_CANCEL.
            put(AGENT_SAVE, "未启用");
            put(AGENT_WAIT_AUDIT, "待审核");
            put(AGENT_SUCCESS, "已签约");
            put(AGENT_OVER, "过期");
            put(AGENT_CANCEL, "注销");
        }
    });

    //    服务商管理员高级和员工两种
    public static final Map<String, String> MANAGER_CODE = Collections.unmodifiableMap(new HashMap<String, String>() {
        {
            // Several codes share a label; for example 0001, 0003 and 0005 all read 高级, so a label
            // cannot be mapped back to a single code.
            put("0001", "高级");
            put("0002", "员工");
            put("0003", "高级");
            put("0004", "员工");
            put("0005", "高级");
            put("0006", "员工");
            put("0007", "主管");
            put("0008", "员工");
        }
    });

    //    角色编码对应的角色id
    public static final Map<String, Long> AGENT_ROLE = Collections.unmodifiableMap(new HashMap<String, Long>() {
        {
            // Each code maps to the id equal to its numeric value, so 0007 gives 7L. A code
            // present in only one of this map and MANAGER_CODE would return null from the other.
            put("0001", 1L);
            put("0002", 2L);
            put("0003", 3L);
            put("0004", 4L);
            put("0005", 5L);
            put("0006", 6L);
            put("0007", 7L);
            put("0008", 8L);
        }
    });

    /**
     * These role codes are the keys of MANAGER_CODE and AGENT_ROLE, so ROLE_CODE_SRH resolves to
     * 高级 and to 1L.
     */
    public static final String ROLE_CODE_SRH = "0001";
    public static final String ROLE_CODE_SRP = "0002";

    public static final String ROLE_CODE_FH = "0003";
    public static final String ROLE_CODE_FP = "0004";

    public static final String ROLE_CODE_SFH = "0005";
    public static final String ROLE_CODE_SFP = "0006";

    /**
     * This is the only code whose MANAGER_CODE label is 主管.
     */
    public static final String ROLE_CODE_SRKFZG = "0007";

    public static final String ROLE_CODE_SRKF = "0008";


    /**
     * 非法访问
     */
    public static final String ERROR_ACCESS = "非法访问";


    /**
     * 用户名密码长度限制
     */
    public static final Integer USERNAME_LENGTH = 12;
    public static final Integer PASSWORD_LENGTH = 6;

    /**
     * 融联云短信
     */
    public static final String REDIS_RONGLIAN_SFYZ_SMS = "ronglian_sfyz_sms";

    /**
     * 后台管理员角色销售(服务商)
     */
    public static final Byte MANAGER_TYPE_SALES = 1;

    /**
     * 后台管理员角色客服
     */
    public static final Byte MANAGER_TYPE_CUSTOMER_SERVICE = 2;


    /**
     * 微信交易占比
     */
    public static final BigDecimal WX_PAY_PRORATA = BigDecimal.valueOf(0.3);

    /**
     * 佣金保留位数
     */
    public static final int EARNINGS_LENGTH = 6;

    /**
     * 商户开通审核中
     */
    public static final String AUDITING = "AUDITING";

    /**
     * 商户开通审核失败
     */
    public static final String AUDIT_FAILED = "AUDIT_FAILED";

    /**
     * 商户开通审核成功
     */
    public static final String AUDIT_SUCCESS = "AUDIT_SUCCESS";

    /**
     * 商户开通审核成功
     */
    public static final byte OPEN_SHOP_AUDIT_SUCCESS = 2;

    /**
     * 商户开通审核中
     */
    public static final byte OPEN_SHOP_AUDITING = 1;

    /**
     * 商户开通审核失败
     */
    public static final byte OPEN_SHOP_AUDIT_FILED = 3;
}
