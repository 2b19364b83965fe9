package com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums;

/**
 * <p>
 *  银联商务第三步 id
 * </p>
 *
 */
public interface ThirdStep {
}
