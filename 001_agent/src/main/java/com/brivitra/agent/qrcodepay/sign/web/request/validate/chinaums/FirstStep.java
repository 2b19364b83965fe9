package com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums;

/**
 * <p>
 *  银联商务第一步 id
 * </p>
 *
 */
public interface FirstStep {
}
