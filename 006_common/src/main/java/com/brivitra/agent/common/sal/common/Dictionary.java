/*
 * Holds shared status codes, role codes and maps from stored codes to Chinese display labels. Most
 * maps are keyed by the constants declared alongside them. For example, AGENT_STATUS turns
 * AGENT_WAIT_AUDIT (1) into 待审核. A get with a key that was never put returns null, so callers see
 * null for unknown codes.
 */
package com.brivitra.agent.common.sal.common;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Dictionary {

	public static final Long ALIPAY_PRORATA = 1L;
    public static final Integer SERVICE_MANAGER = 1;
    /**
     * Enabled is 0 and disabled is 1; these are the keys of MANAGER_ENABLE.
     */
    public static final Integer ENABLE = 0;
    public static final Integer DISABLE = 1;
    
    /**
     * Agent lifecycle codes 0 to 4, used as the keys of AGENT_STATUS.
     */
    public static final Integer AGENT_SAVE = 0;
    public static final Integer AGENT_WAIT_AUDIT = 1;
    public static final Integer AGENT_SUCCESS = 2;
    public static final Integer AGENT_OVER = 3;
    public static final Integer AGENT_CANCEL = 4;
    
	/**
	 * Keyed by Integer level 0, 1 and 2; any other level gives null.
	 */
	public static Map<Integer, String> AGENT_LEVEL = new HashMap<Integer, String>() {
		{
			put(0, "渠道商");
			put(1, "运营商");
			put(2, "顶级运营商");
		}
	};
	
	public static Map<Integer, String> MANAGER_STATUS = new HashMap<Integer, String>() {
		{
			put(0, "启用");
			put(1, "注销");
		}
	};
	
	/**
	 * Uses the same keys 0 and 1 as MANAGER_STATUS but with different labels for 1.
	 */
	public static Map<Integer, String> MANAGER_ENABLE = new HashMap<Integer, String>() {
		{
			put(ENABLE, "启用");
			put(DISABLE, "禁用");
		}
	};
    
    /**
     * Keys are Byte, so a lookup must pass a Byte: get(0) boxes to Integer, which never equals
     * Byte 0, and returns null.
     */
    public static Map<Byte, String> MANAGER_SEX = new HashMap<Byte, String>() {
        {
            put((byte)0, "男");
            put((byte)1, "女");
        }
    };

    public static Map<Byte, String> MESSAGE_ENABLEText = new HashMap<Byte, String>() {
        {
            put((byte)0, "未查看");
            put((byte)1, "已查看");
        }
    };

    /**
     * Byte-keyed like MANAGER_SEX; code 2 maps to 银行卡.
     */
    public static Map<Byte, String> PAY_TYPE = new HashMap<Byte, String>() {
        {
            put((byte)0, "微信");
            put((byte)1, "支付宝");
            put((byte)2, "银行卡");
        }
    };
	
	public static Map<Integer, String> AGENT_STATUS = new HashMap<Integer, String>() {
		{
			put(AGENT_SAVE,"未启用");
			put(AGENT_WAIT_AUDIT, "待审核");
			put(AGENT_SUCCESS, "已签约");
			put(AGENT_OVER, "过期");
			put(AGENT_CANCEL, "注销");
		}
	};

	/**
	 * Maps each ROLE_CODE_* value below to its grade label; several codes share the same label.
	 */
	public static Map<String, String> MANAGER_CODE = new HashMap<String, String>() {
		{
			put("0001", "高级");
			put("0002", "员工");
			put("0003", "高级");
			put("0004", "员工");
			put("0005", "高级");
			put("0006", "员工");
			put("0007", "主管");
			put("0008", "员工");
		}
	};

	/**
	 * Maps each role code to a Long equal to its number, for example "0003" to 3L. Keys are
	 * zero-padded strings, so "3" finds nothing.
	 */
	public static Map<String, Long> AGENT_ROLE = new HashMap<String, Long>() {
		{
			put("0001", 1L);
			put("0002", 2L);
			put("0003", 3L);
			put("0004", 4L);
			put("0005", 5L);
			put("0006", 6L);
			put("0007", 7L);
			put("0008", 8L);
		}
	};
	/** 高级售后 **/
	public static final String ROLE_CODE_SRH = "0001";
	/** 员工售后 **/
	public static final String ROLE_CODE_SRP = "0002";
	/** 高级商户财务 **/
	public static final String ROLE_CODE_FH = "0003";
	/** 员工商户财务 **/
	public static final String ROLE_CODE_FP = "0004";
	/** 高级商户技术 **/
	public static final String ROLE_CODE_SFH = "0005";
	/** 员工商户技术 **/
	public static final String ROLE_CODE_SFP = "0006";

	/**
	 * 售后客服主管
	 */
	public static final String ROLE_CODE_SRKFZG = "0007";
	/**
	 * 售后客服
	 */
	public static final String ROLE_CODE_SRKF = "0008";
	
	
	public static final String ERROR_ACCESS = "非法访问";
	
	public static final Integer USERNAME_LENGTH =12;
	public static final Integer PASSWORD_LENGTH = 6;
	
	public static final String REDIS_RONGLIAN_SFYZ_SMS = "ronglian_sfyz_sms";
	
	/** 销售 **/
	public static final Byte MANAGER_TYPE_SALES = 1; 
	/** 客服 **/
	public static final Byte MANAGER_TYPE_CUSTOMER_SERVICE = 2; 
	
	/**
     *微信费率
     */
	public static final BigDecimal WX_PAY_PRORATA = BigDecimal.valueOf(0.3);

    public static final int EARNINGS_LENGTH = 6;

    /**
     * Text audit states. The byte OPEN_SHOP_* states below use 1 for auditing, 2 for success and 3
     * for failure.
     */
    public static final String AUDITING = "AUDITING";

    public static final String AUDIT_FAILED = "AUDIT_FAILED";

    public static final String AUDIT_SUCCESS = "AUDIT_SUCCESS";
    
    /**
     * 支付宝开店状态
     */
    public static final byte OPEN_SHOP_AUDIT_SUCCESS = 2;
    /**
     * 支付宝开店状态
     */
    public static final byte OPEN_SHOP_AUDITING = 1;
    
    /**
     * 支付宝开店状态
     */
    public static final byte OPEN_SHOP_AUDIT_FILED = 3;
    
}
