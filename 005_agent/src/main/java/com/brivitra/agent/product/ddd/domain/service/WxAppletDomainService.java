/*
 * Drives three WeChat mini-program steps through an applet proxy service over HTTP: submit for
 * audit, query the audit result, and release. Each call builds a WxAppletCheck carrying the
 * authorizer appid and refresh token, serializes it with Jackson, signs it with AppletVerifyUtils,
 * and POSTs it as UTF-8 text. The target URL comes from applet.proxy.host or, when that is empty,
 * from a constant. On a usable answer the method reloads the WxAppletPublish by id from the
 * repository and saves the new status, leaving the passed object untouched. The query step reads
 * the audit id that a successful submit stored.
 */
package com.brivitra.agent.product.ddd.domain.service;

import com.brivitra.agent.common.constant.WxAappletConstant;
import com.brivitra.agent.product.ddd.domain.model.WxApplet;
import com.brivitra.agent.product.ddd.domain.model.WxAppletPublish;
import com.brivitra.agent.product.ddd.domain.model.WxAppletPublishId;
import com.brivitra.agent.product.ddd.domain.repository.WxAppletPublishRepository;
import com.brivitra.agent.product.ddd.domain.service.command.WxAppletCheck;
import com.brivitra.agent.product.ddd.domain.service.dto.WxAppletCheckResult;
import com.brivitra.commons.AppletVerifyUtils;
import com.brivitra.agent.common.HttpMinimalUtils;
import com.brivitra.agent.common.JacksonUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class WxAppletDomainService {

    /**
     * Used both to serialize each request object and to parse the proxy responses.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Autowired
    private WxAppletPublishRepository wxAppletPublishRepository;

    /**
     * Properties are looked up on each call rather than cached in fields.
     */
    @Autowired
    private Environment env;

    /**
     * Scheme prefix added only when the host comes from applet.proxy.host; the fallback constant
     * URLs are used as they are.
     */
    public static final String HTTP_SUF = "http://";

    /**
     * 调用小程序代理服务的接口提交审核信息
     *
     * @param publish 微信小程序上线信息
     * @param applet  微信token信息
     * @return WxAppletCheckResult 微信返回结果
     */
    public WxAppletCheckResult invokeSubmitAudit(WxAppletPublish publish, WxApplet applet) {
        //CUSTOMER_PRODUCT_ID 小程序产品ID
        long customerProductId = Integer.valueOf(env.getProperty("CUSTOMER_PRODUCT_ID", "0"));
        // The product id above is read on each call with a default of "0". A non-numeric property
        // makes Integer.valueOf throw NumberFormatException before any request is built.
        WxAppletCheck vo = new WxAppletCheck();
        //小程序产品ID
        vo.setProductId(customerProductId);
        //商户ID
        vo.setMerchantId(publish.getMerchantId().getId());
        //小程序ID
        vo.setAppletProductId(publish.getProductId().getId());
        //微信公众号或小程序等的appid
        vo.setAuthorizer_appid(applet.getAuthorizerAppid());
        //授权方接口调用凭据（在授权时获得），也简称为令牌
        vo.setAuthorizer_refresh_token(applet.getAuthorizerRefreshToken());
        //微信通知审核结果回调的url
        vo.setAuditCallback(env.getProperty("wx.applet.audit.callback.url", ""));
        // Serialize first, then sign: the proxy receives the signed form of this exact JSON, so a
        // field set after this line would not be sent.
        String jsonText = JacksonUtils.toJson(objectMapper, vo);
        //需要签名后再提交
        String entryStr = AppletVerifyUtils.sign(jsonText);

        // Waits up to 5 s for a pooled connection and for the connect, and up to 30 s for the
        // response, longer than the 15 s used by the query and release calls.
        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(5000)
                .setConnectTimeout(5000).setSocketTimeout(30000).build();
        HttpEntity entity = new StringEntity(entryStr,
                ContentType.TEXT_PLAIN.withCharset(Consts.UTF_8));

        String appletProxyHost = env.getProperty("applet.proxy.host");

        if (StringUtils.isEmpty(appletProxyHost)) {
            appletProxyHost = WxAappletConstant.SUBMIT_AUDIT_URL;
        } else {
            appletProxyHost = HTTP_SUF + appletProxyHost + "/applet/submit-audit/orderonline";
        }

        HttpMinimalUtils.RequestResult result = HttpMinimalUtils.post(appletProxyHost, entity,
                requestConfig);

        // Returned unchanged when the transport fails, so callers get a freshly constructed result
        // object rather than null.
        WxAppletCheckResult response = new WxAppletCheckResult();

        if (result.result) {
            response = JacksonUtils.toObject(objectMapper, result.content, WxAppletCheckResult.class);
            if (response.isSuccess()) {

                // Reloads the record by id and saves SUMBIT_AUDIT with the audit id parsed from
                // the text of data. Data that is not a number makes Long.valueOf throw out of this
                // method.
                WxAppletPublish wxAppletPublish = wxAppletPublishRepository.fromId(publish.getId());
                if (wxAppletPublish != null) {
                    //审核id
                    wxAppletPublish.getWxCheckNumber(WxAppletPublish.Status.SUMBIT_AUDIT, Long.valueOf(response.getData().toString()));
                    wxAppletPublishRepository.update(wxAppletPublish);
                }
                return response;
            }
        }
        return response;

    }

    /**
     * 向小程序代理服务查询审核结果
     *
     * @param applet 微信小程序
     * @return status == 0 表示审核通过
     * status == 1 表示审核不通过
     * status == -1 表示接口调用失败
     */
    public int invokeQueryAuditResult(WxAppletPublish publish, WxApplet applet) {
        // Stays -1 when the post fails, when the body can't be parsed, or when data is non-numeric
        // (asInt falls back to -1) or absent (the null node throws into the catch).
        int status = -1;
        WxAppletCheck vo = new WxAppletCheck();
        // Uses the audit id stored by invokeSubmitAudit; String.valueOf turns a null id into the
        // text null.
        vo.setAuditId(String.valueOf(publish.getAuditId()));
        //微信公众号或小程序等的appid
        vo.setAuthorizer_appid(applet.getAuthorizerAppid());
        //授权方接口调用凭据（在授权时获得），也简称为令牌(refreshToken)
        vo.setAuthorizer_refresh_token(applet.getAuthorizerRefreshToken());
        String jsonText = JacksonUtils.toJson(objectMapper, vo);
        //需要签名后再提交
        String entryStr = AppletVerifyUtils.sign(jsonText);

        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(5000)
                .setConnectTimeout(5000).setSocketTimeout(15000).build();
        HttpEntity entity = new StringEntity(entryStr,
                ContentType.TEXT_PLAIN.withCharset(Consts.UTF_8));

        String appletProxyHost = env.getProperty("applet.proxy.host");

        if (StringUtils.isEmpty(appletProxyHost)) {
            appletProxyHost = WxAappletConstant.QUERY_AUDIT_RESULT_URL;
        } else {
            appletProxyHost = HTTP_SUF + appletProxyHost + "/applet/query-audit-result";
        }

        HttpMinimalUtils.RequestResult result = HttpMinimalUtils.post(appletProxyHost, entity
                , requestConfig);

        if (result.result) {
            // Parse failures are printed and swallowed, leaving status at -1 so the caller sees a
            // call failure.
            try {
                JsonNode jsonNode = JacksonUtils.toObject(objectMapper, result.content, JsonNode.class);
                //获取微信服务器返回的请求状态
                status = jsonNode.get("data").asInt(-1);
            } catch (Exception e) {
                //解析异常
                e.printStackTrace();
            }

            // Only codes 0 and 1 are persisted, 0 as AUDIT_SUCCESS and 1 as AUDIT_FAILURE. Any
            // other code, for example 2, is returned without touching the record.
            if (status == 0 || status == 1) {
                WxAppletPublish wxAppletPublish = wxAppletPublishRepository.fromId(publish.getId());
                if (wxAppletPublish != null) {
                    wxAppletPublish.updateStatus(status == 0 ? WxAppletPublish.Status.AUDIT_SUCCESS : WxAppletPublish.Status.AUDIT_FAILURE);
                    wxAppletPublishRepository.update(wxAppletPublish);
                }
            }
        }
        return status;
    }

    /**
     * 向小程序代理服务申请发布小程序
     *
     * @param token 微信小程序
     * @return 0 表示发布成功，-1 表示接口调用失败，其他为返回的错误状态
     */
    public int invokeRelease(WxAppletPublish publish, WxApplet token) {
        // Same -1 convention as the query: a failed post or unreadable data.
        int status = -1;

        WxAppletCheck vo = new WxAppletCheck();
        //微信公众号或小程序等的appid
        vo.setAuthorizer_appid(token.getAuthorizerAppid());
        //授权方接口调用凭据（在授权时获得），也简称为令牌
        vo.setAuthorizer_refresh_token(token.getAuthorizerRefreshToken());
        String jsonText = JacksonUtils.toJson(objectMapper, vo);
        //需要签名后再提交
        String entryStr = AppletVerifyUtils.sign(jsonText);

        RequestConfig requestConfig = RequestConfig.custom().setConnectionRequestTimeout(5000)
                .setConnectTimeout(5000).setSocketTimeout(15000).build();
        HttpEntity entity = new StringEntity(entryStr,
                ContentType.TEXT_PLAIN.withCharset(Consts.UTF_8));

        String appletProxyHost = env.getProperty("applet.proxy.host");

        if (StringUtils.isEmpty(appletProxyHost)) {
            appletProxyHost = WxAappletConstant.RELEASE_URL;
        } else {
            appletProxyHost = HTTP_SUF + appletProxyHost + "/applet/release";
        }

        HttpMinimalUtils.RequestResult result = HttpMinimalUtils.post(appletProxyHost, entity,
                requestConfig);

        if (result.result) {
            try {
                JsonNode jsonNode = JacksonUtils.toObject(objectMapper, result.content, JsonNode.class);
                //获取微信服务器返回的请求状态
                status = jsonNode.get("data").asInt(-1);
            } catch (Exception e) {
                //解析异常
                e.printStackTrace();
            }

            // Returns before loading the record, so a failed call leaves the stored status as it
            // was.
            if (status == -1) {
                return status;
            }

            WxAppletPublish wxAppletPublish = wxAppletPublishRepository.fromId(publish.getId());
            if (wxAppletPublish != null) {
                // The constant is compared with the boxed status. An already-released code or 0 is
                // reported as 0 and stored as DEPLOY_SUCCESS, so a repeat release counts as
                // success. If the record is missing, this whole block is skipped and the raw code
                // is returned.
                if (WxAappletConstant.APPLET_ALREADY_RELEASED.equals(status) || status == 0) {
                    status = 0;
                    wxAppletPublish.updateStatus(WxAppletPublish.Status.DEPLOY_SUCCESS);
                } else if (WxAappletConstant.NO_AUDIT_VERSION.equals(status)) {
                    wxAppletPublish.updateStatus(WxAppletPublish.Status.NO_DEPLOY);
                } else {
                    wxAppletPublish.updateStatus(WxAppletPublish.Status.DEPLOY_FAILURE);
                }
                wxAppletPublishRepository.update(wxAppletPublish);
            }

        }
        return status;
    }

}
