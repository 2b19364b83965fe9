/*
 * Implements the SDK's AlipayRequest for a request whose method name and response class a subclass
 * fixes through the protected constructor. getApiMethodName and getResponseClass return them.
 * getTextParams builds the text parameters: it asks putTextParams for the request's own
 * parameters, then adds any that were set through putOtherTextParam. The other AlipayRequest
 * properties are plain fields with getters and setters.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayObject;
import com.alipay.api.AlipayRequest;
import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.util.AlipayHashMap;

import java.util.Map;

/**
 * The Alipay OpenAPI requests of this package (the SDK version in use has no class for them): the SDK's
 * request properties, the JSON business parameters sent as biz_content, and the method and response class
 * that each request names.
 */
public abstract class AliOpenApiRequest<T extends AlipayResponse> implements AlipayRequest<T> {

    /**
     * Both are final and set once by the constructor, so each subclass instance targets one method
     * and parses into one response type.
     */
    private final String apiMethodName;
    private final Class<T> responseClass;

    /**
     * Extra text parameters. The map is created on the first putOtherTextParam call and is null
     * until then.
     */
    private AlipayHashMap udfParams;
    /**
     * Defaults to 1.0. The other optional properties start as null or false.
     */
    private String apiVersion = "1.0";
    private String terminalType;
    private String terminalInfo;
    private String prodCode;
    private String notifyUrl;
    private String returnUrl;
    private boolean needEncrypt = false;
    private AlipayObject bizModel = null;

    /**
     * 业务参数(JSON)
     */
    private String bizContent;

    protected AliOpenApiRequest(String apiMethodName, Class<T> responseClass) {
        this.apiMethodName = apiMethodName;
        this.responseClass = responseClass;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    @Override
    public String getApiMethodName() {
        return this.apiMethodName;
    }

    @Override
    public Map<String, String> getTextParams() {
        // A fresh map is built on each call, so later changes to bizContent or to the extra
        // parameters show up in the next call.
        AlipayHashMap txtParams = new AlipayHashMap();
        putTextParams(txtParams);
        if (udfParams != null) {
            // Added after putTextParams, so an extra parameter named biz_content or image_type
            // replaces the request's own value.
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /** The request's own text parameters. */
    protected void putTextParams(AlipayHashMap txtParams) {
        // Subclasses may override this. AliDeviceUploadRequest does, sending image_type instead
        // and not calling this version.
        txtParams.put("biz_content", this.bizContent);
    }

    public void putOtherTextParam(String key, String value) {
        // Creating the map lazily keeps getTextParams from adding anything when no extra parameter
        // was set.
        if (this.udfParams == null) {
            this.udfParams = new AlipayHashMap();
        }
        this.udfParams.put(key, value);
    }

    @Override
    public String getApiVersion() {
        return this.apiVersion;
    }

    @Override
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    @Override
    public String getTerminalType() {
        return this.terminalType;
    }

    @Override
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String getTerminalInfo() {
        return this.terminalInfo;
    }

    @Override
    public void setTerminalInfo(String terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    @Override
    public String getProdCode() {
        return this.prodCode;
    }

    @Override
    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    @Override
    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    @Override
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String getReturnUrl() {
        return this.returnUrl;
    }

    @Override
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    @Override
    public Class<T> getResponseClass() {
        return this.responseClass;
    }

    @Override
    public boolean isNeedEncrypt() {
        return this.needEncrypt;
    }

    @Override
    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    @Override
    public AlipayObject getBizModel() {
        return this.bizModel;
    }

    @Override
    public void setBizModel(AlipayObject bizModel) {
        this.bizModel = bizModel;
    }
}
