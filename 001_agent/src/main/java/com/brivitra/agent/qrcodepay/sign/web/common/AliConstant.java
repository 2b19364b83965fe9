/*
 * Gathers shared constants for Alipay mini-program work: status codes for version uploads, builds
 * and audits; the OpenAPI gateway address with its request format, charset and RSA2 signing type;
 * and fixed values for app category, version description, region type and message template library
 * entries.
 */
package com.brivitra.agent.qrcodepay.sign.web.common;

public class AliConstant {

    public final static Long ALI_AUTH = 12L;
    /**
     * Upload states are bytes running 0, 1, 2 in order, from not uploaded to uploaded
     * successfully.
     */
    public final static byte MINI_VERSION_UN_UPLOAD = 0;
    public final static byte MINI_VERSION_UPLOADED = 1;
    public final static byte MINI_VERSION_UPLOADED_SUCCESS = 2;

    /**
     * Build status codes are strings compared by exact value, and the sequence skips 4 (overtime
     * is 5, created is 6), so they cannot be treated as a contiguous numeric range.
     */
    public final static String BUILD_STATUS_LINE = "0";// 排队
    public final static String BUILD_STATUS_BUILDING = "1";// 构建
    public final static String BUILD_STATUS_SUCCESS = "2";// 成功
    public final static String BUILD_STATUS_FAIL = "3";// 失败
    public final static String BUILD_STATUS_OVERTIME = "5";// 超时
    public final static String CREATE_STATUS_SUCCESS = "6";// 创建成功

    /**
     * Audit statuses are uppercase word codes, unlike the digit-string build statuses above.
     */
    public final static String AUDIT_STATUS_RELEASE = "RELEASE";// 已发布
    /** 审核状态 待发布 */
    public final static String AUDIT_STATUS_WAIT_RELEASE = "WAIT_RELEASE"; // 待发布
    /** 审核状态 审核被拒绝 */
    public final static String AUDIT_STATUS_REJECT = "AUDIT_REJECT";

    /** 支付宝 */
    public static final String SCENIC_ALI_GATEWAY ="https://openapi.alipay.com/gateway.do";
    /** 支付宝 */
    public static final String ALI_FORMAT="json";
    /** 支付宝 */
    public static final String ALI_CHARSET="UTF-8";
    /** 支付宝 */
    public static final String ALI_SIGN_TYPE="RSA2";

    /** 支付宝 */
    public static final String SCENIC_APP_CATEGORY_IDS="107209_107423";
    /** 支付宝 */
    public static final String SCENIC_APP_VERSION_DESC="小程序版本描述小程序版本描述小程序版本描述程序版本描述小程序";
    /** 支付宝 */
    public static final String SCENIC_REGION_TYPE="LOCATION";
    /** 支付宝 */
    public static final String MSG_TEMP_LIB_ID_FIR_TYPE="AT0076";
    /** 支付宝 */
    public static final String MSG_TMP_LIB_ID_SEC_TYPE="AT0077";
    /** 支付宝 */
    public static final String MSG_TMP_LIB_ID_THD_TYPE="AT0115";


}
