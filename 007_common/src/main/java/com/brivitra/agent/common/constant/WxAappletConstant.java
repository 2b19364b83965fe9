package com.brivitra.agent.common.constant;

/**
 * The applet proxy addresses of the signing side, plus the status codes the proxy answers a
 * release with: the version is already released, or there is no audited version to release.
 */
public class WxAappletConstant extends com.brivitra.agent.qrcodepay.sign.ddd.application.common.WxAappletConstant {

    /** 小程序已发布 */
    public static final Integer APPLET_ALREADY_RELEASED = 85052;

    /** 没有审核版本 */
    public static final Integer NO_AUDIT_VERSION = 85019;
}
