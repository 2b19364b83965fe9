/*
 * Declares the call that submits a sub-merchant onboarding application. It takes the request data,
 * a certificate password and a certificate file, and returns the raw response string.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.sal;

import com.brivitra.agent.qrcodepay.sign.mvc.sal.command.ApplyWxSubMchManageSign;

import java.io.File;

public interface SignWxSubMerchantInterface {

    /**
     * 服务商为子商户的平台入驻申请。
     */
    public String addWxSubMchManage (ApplyWxSubMchManageSign applyWxSubMchManageSign, String certPassword, File certLocalPath) throws Exception;

}
