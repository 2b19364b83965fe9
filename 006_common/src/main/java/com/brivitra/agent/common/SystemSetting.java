/*
 * Exposes JVM system properties as application settings. The public constants are read once, when
 * the class is initialized, so they are null when a property is missing and do not follow later
 * System.setProperty calls. The methods read their property again on every call, so a change at
 * runtime takes effect on their next call.
 */
package com.brivitra.agent.common;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;

public class SystemSetting {

    private static final Lock LOCK = new ReentrantLock();

    private static final String enableRecordOperationLogKey = "enableRecordOperationLog";

    /**
     * 取system环境值
     */
    private static final String WEB_HOST_DOMAIN_KEY = "agent.web.domain";

    private static final String WEB_PORT_KEY = "agent.port";

    /**
     * Read at class initialization from agent.web.domain; null when that property is not set.
     */
    public static final String WEB_HOST_DOMAIN = System.getProperty(WEB_HOST_DOMAIN_KEY);

    public static final String WEB_PORT = System.getProperty(WEB_PORT_KEY);

    private static final String LKL_SETTLE_PERIOD_KEY = "lkl.poly.settleperiod";

    /**
     * Fixed value; unlike its neighbours it is not read from a system property.
     */
    public static final String LKL_SETTLE_PERIOD = "D+1";

    private static final String DEFAULT_FEE_KEY = "default.fee";

    public static final String DEFAULT_FEE = System.getProperty(DEFAULT_FEE_KEY);

    private static final String MYBANK_FEE_RANGE_KEY = "mybank.fee.range";

    public static final String MYBANK_FEE_RANGE = System.getProperty(MYBANK_FEE_RANGE_KEY);

    /**
     * 文件上传内部路径
     */
    private static final String FILEUPLOAD_INNER_PATH_KEY = "fileupload.inner.path";

    public static final String FILEUPLOAD_INNER_PATH = System.getProperty(FILEUPLOAD_INNER_PATH_KEY);

    private static final String AGENT_AUDITOR_KEY ="AgentAuditor";

    public static final String AGENT_AUDITOR = System.getProperty(AGENT_AUDITOR_KEY);

    /**
     * 银联钱包费率
     */
    private static final String UNIONPAY_WALLETFEE_CONFIG_KEY = "unionpayWalletFeeConfig";

    public static final String UNIONPAY_WALLETFEE_CONFIG = System.getProperty(UNIONPAY_WALLETFEE_CONFIG_KEY);


    /**
     * 取system环境值
     */
    public static final boolean enableRecordOperationLog() {
        String value = System.getProperty(enableRecordOperationLogKey);
        // Only the exact text "1" turns logging on; a missing property, "true" or " 1" all give
        // false.
        return StringUtils.equals("1", value);
    }

    /**
     * 登录方式
     */
    private static final String loginTypeKey = "loginType";

    /**
     * 登录类型
     */
    public static final LoginType loginType() {
        String value = System.getProperty(loginTypeKey);
        // A missing or blank property falls back to the username-password value before the lookup,
        // so getByValue never receives null from here.
        return LoginType.getByValue(StringUtils.defaultIfBlank(value, LoginType.USERNAME_PASSWORD.value));
    }

    public static final String aTextRecord() {
        // Returns an empty string rather than null when a_text_record is unset.
        return System.getProperty("a_text_record", "");
    }


}
