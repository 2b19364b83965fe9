/*
 * Builds an XML request for a sub-merchant onboarding application from an ApplyWxSubMchManageSign.
 * It posts the request with a client certificate to a configurable URL through
 * HttpService.doRefund and returns that call's string response unparsed. Twelve fields are always
 * written in a fixed order, and four contact fields are added only when they are non-null. Every
 * value passes through escapeXml, so its text cannot break the element structure.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.sal.impl;

import com.brivitra.agent.common.utils.HttpService;
import com.brivitra.agent.qrcodepay.sign.mvc.sal.SignWxSubMerchantInterface;
import com.brivitra.agent.qrcodepay.sign.mvc.sal.command.ApplyWxSubMchManageSign;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SignWxSubMerchantInterfaceImpl implements SignWxSubMerchantInterface {

    private static final Logger log = LoggerFactory.getLogger(SignWxSubMerchantInterfaceImpl.class);

    /**
     * The wx.submchmanage.add.url property overrides the URL, and the default after the colon
     * applies when the property is unset.
     */
    @Value("${wx.submchmanage.add.url:https://api.mch.weixin.qq.com/secapi/mch/submchmanage?action=add}")
    private String addWxSubMchManageUrl;


    /**
     * 服务商为子商户的平台入驻申请。
     */
    @Override
    public String addWxSubMchManage(ApplyWxSubMchManageSign applyWxSubMchManageSign,String certPassword, File certLocalPath) throws Exception{
        // The sign value is copied in as given and is not computed here. A null required field is
        // written as the text "null" rather than left out.
        String pust = "<xml>" +
                "  <appid>" + escapeXml(applyWxSubMchManageSign.getAppid()) + "</appid>" +
                "  <mch_id>" + escapeXml(applyWxSubMchManageSign.getMch_id()) + "</mch_id>" +
                "  <merchant_name>" + escapeXml(applyWxSubMchManageSign.getMerchant_name()) + "</merchant_name>" +
                "  <merchant_shortname>" + escapeXml(applyWxSubMchManageSign.getMerchant_shortname()) + "</merchant_shortname>" +
                "  <recipient_name>" + escapeXml(applyWxSubMchManageSign.getRecipient_name()) + "</recipient_name>" +
                "  <recipient_idcardno>" + escapeXml(applyWxSubMchManageSign.getRecipient_idcardno()) + "</recipient_idcardno>" +
                "  <recipient_wechatid>" + escapeXml(applyWxSubMchManageSign.getRecipient_wechatid()) + "</recipient_wechatid>" +
                "  <business>" + escapeXml(applyWxSubMchManageSign.getBusiness()) + "</business>" +
                "  <merchant_remark>" + escapeXml(applyWxSubMchManageSign.getMerchant_remark()) + "</merchant_remark>" +
                "  <merchant_gbaddress>" + escapeXml(applyWxSubMchManageSign.getMerchant_gbaddress()) + "</merchant_gbaddress>" +
                "  <merchant_detailaddress>" + escapeXml(applyWxSubMchManageSign.getMerchant_detailaddress()) + "</merchant_detailaddress>" +
                "  <sign>" + escapeXml(applyWxSubMchManageSign.getSign()) + "</sign>";
        // Optional fields are appended after sign. A null leaves the element out entirely, while
        // an empty string still yields an empty element.
        if (applyWxSubMchManageSign.getContact()!=null){
            pust += "  <contact>" + escapeXml(applyWxSubMchManageSign.getContact()) + "</contact>";
        }
        if (applyWxSubMchManageSign.getContact_phone()!=null){
            pust += "  <contact_phone>" + escapeXml(applyWxSubMchManageSign.getContact_phone()) + "</contact_phone>";
        }
        if (applyWxSubMchManageSign.getService_phone()!=null){
            pust += "  <service_phone>" + escapeXml(applyWxSubMchManageSign.getService_phone()) + "</service_phone>";
        }
        if (applyWxSubMchManageSign.getContact_email()!=null){
            pust += "  <contact_email>" + escapeXml(applyWxSubMchManageSign.getContact_email()) + "</contact_email>";
        }
        pust += "</xml>";
        log.info("小微提交URL："+addWxSubMchManageUrl);
        log.info("小微提交xml："+pust);
        log.info("小微提交："+certLocalPath);
        // Any exception from the HTTP call propagates unchanged through the throws clause.
        return HttpService.doRefund(addWxSubMchManageUrl,pust,certPassword,certLocalPath);
    }

    /**
     * 转义XML特殊字符，null 仍输出为 "null"
     */
    private static String escapeXml(Object value) {
        // String.valueOf turns null into "null" and any other object into its toString. For
        // example, "A&B<C>" becomes "A&amp;B&lt;C&gt;".
        String text = String.valueOf(value);
        // & must be replaced first. Otherwise the &lt; and &gt; produced just before would become
        // &amp;lt; and &amp;gt;. Quotes are left as they are, which is enough for element text.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
