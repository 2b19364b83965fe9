/*
 * Holds the online plan id, the sub-merchant number length and the applet service URLs, whose host
 * is picked once at class load from the CUSTOMER_PRODUCT_ID system property.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.common;

public class WxAappletConstant {

    /**
     * 上线套餐id
     */
    public static final Long ORDERONLINE_PRO_ID = 11L;


    /**
     * 默认小程序接口地址
     */
    private static final String CJ_APPLET_SERVICE_HOST =  "http://applet.vendor-a.example";
    /**
     * 指定产品的小程序接口地址
     */
    private static final String SR_APPLET_SERVICE_HOST = "http://applet.vendor-b.example";

    private static final Integer SR_PRODUCT_ID = 10035;

    /**
     * 小程序接口地址
     */
    private static String APPLET_SERVICE_HOST  ;

    static {
        // A missing property defaults to "0" and so selects the default host; a non-numeric value
        // makes Integer.valueOf throw, which fails class initialization.
        final Integer productId = Integer.valueOf(System.getProperty("CUSTOMER_PRODUCT_ID", "0"));
        if (SR_PRODUCT_ID.equals(productId)) {
            APPLET_SERVICE_HOST = SR_APPLET_SERVICE_HOST;
        } else {
            APPLET_SERVICE_HOST = CJ_APPLET_SERVICE_HOST;
        }
    }


    /**
     * 提交审核地址
     */
    public static final String SUBMIT_AUDIT_URL = APPLET_SERVICE_HOST + "/applet/submit-audit/orderonline";

    /**
     * 查询审核结果地址
     */
    public static final String QUERY_AUDIT_RESULT_URL = APPLET_SERVICE_HOST + "/applet/query-audit-result";


    /**
     * 发布地址
     */
    public static final String RELEASE_URL = APPLET_SERVICE_HOST + "/applet/release";

    /**
     * 子商户号长度
     */
    public static final Integer SUB_MCH_ID_LENGTH = 10;
}
