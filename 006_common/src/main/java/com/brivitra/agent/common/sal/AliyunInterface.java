package com.brivitra.agent.common.sal;

import com.alipay.api.AlipayApiException;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivinia.partner.platform.model.AgentAliIsv;
import com.brivinia.partner.platform.model.AgentAliPayMerchant;

import java.io.IOException;
import java.io.InputStream;

/**
 * File storage and Alipay shop calls. Each Alipay operation comes in two forms: one takes an
 * AgentAliIsv record and an app auth token, and the other takes the ISV's app id, private key,
 * public key and the merchant's app auth token as plain strings.
 */
public interface AliyunInterface {

	/**
	 * 将文件存放到阿里云上
	 * @param is 文件流
	 * @param fileName 文件名
	 */
	 void uploadFile(InputStream is,String fileName);
	
	 /**
	  * 将文件从阿里云删除
	  * @param fileName 文件名
	  */
	 void deleteFile(String fileName);
	
	 /**
	  * 从阿里云下载文件
	  * @param fileName 文件名
	  */
	InputStream downloadFile(String fileName);

   /**
     * 获取阿里云文件下载地址
     * @param fileName 文件名
     */
    String getDownloadURL(String fileName);

    /**
    *  上传图片
    * 证照上传接口
    */
    String getAliUploadImageId(byte[] byteData,String fileName,AgentAliIsv agentAliIsv,String appAuthToken) throws AlipayApiException, IOException, BaseException;

    /**
     * 支付宝开店接口
     * @param agentAliPayMerchant
     * @throws AlipayApiException
     */
    AgentAliPayMerchant aliOpenShop (AgentAliPayMerchant agentAliPayMerchant, AgentAliIsv agentAliIsv,String aliAppAuthToken) throws AlipayApiException;

    /**
     * 支付宝开店接口
     * @param inAliPayMerchant
     * @throws AlipayApiException
     */
    InAliPayMerchant aliOpenShop(InAliPayMerchant inAliPayMerchant, String aliIsvAppId, String aliKey, String publicKey, String appAuthToken) throws AlipayApiException;


    /**
     * Pairs with the overload below. This form works on AgentAliPayMerchant with the agent's
     * AgentAliIsv, and the other works on InAliPayMerchant with the ISV values passed as strings.
     */
    AgentAliPayMerchant getOpenShopStateActive(String applyId, AgentAliIsv agentAliIsv,String aliAppAuthToken) throws AlipayApiException, BaseException;

    /**
     * 获取开店状态,这是服务商支付宝用的
     * @param applyId
     */
    InAliPayMerchant getOpenShopStateActive(String applyId, String aliIsvAppId, String aliKey, String publicKey, String appAuthToken) throws AlipayApiException,BaseException;


    /**
     * isv剔除门店刷新SDK的状态
     *
     * @param appAuthToken
     * @param agentAliIsv
     */
    String refAuthTokenState(String appAuthToken, AgentAliIsv agentAliIsv) throws AlipayApiException;

    /**
     * 删除门店状态isv获取门店id
     * @param aliAppAuthToken
     * @param agentAliIsv
     */
    String getShopId(String aliAppAuthToken,AgentAliIsv agentAliIsv) throws AlipayApiException;
}
