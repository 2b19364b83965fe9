/*
 * Connects the application to Aliyun OSS object storage and the Alipay open platform. On the OSS
 * side it uploads, deletes and streams files by key. On the Alipay side it uploads shop images,
 * creates offline shops, polls their approval and checks authorization tokens. Each OSS method
 * builds a fresh client from the injected endpoint and key fields and shuts it down when finished,
 * so no client is shared between calls. Each Alipay method builds an SDK request with JSON biz
 * content, wraps it with the ISV's app id and keys in an AliOutRequest, sends it through the
 * injected SignAliMerchantOutNetApplicationClient, and maps the response code or status into a new
 * merchant object.
 */
package com.brivitra.agent.common.sal.impl;

import com.alipay.api.AlipayApiException;
import com.alipay.api.FileItem;
import com.alipay.api.domain.AlipayOfflineMarketApplyorderBatchqueryModel;
import com.alipay.api.domain.AlipayOfflineMarketShopBatchqueryModel;
import com.alipay.api.domain.AlipayOfflineMarketShopQuerydetailModel;
import com.alipay.api.domain.AlipayOpenAuthTokenAppQueryModel;
import com.alipay.api.internal.util.AlipayUtils;
import com.alipay.api.internal.util.json.JSONWriter;
import com.alipay.api.request.AlipayOfflineMarketApplyorderBatchqueryRequest;
import com.alipay.api.request.AlipayOfflineMarketShopBatchqueryRequest;
import com.alipay.api.request.AlipayOfflineMarketShopCreateRequest;
import com.alipay.api.request.AlipayOfflineMarketShopQuerydetailRequest;
import com.alipay.api.request.AlipayOfflineMaterialImageUploadRequest;
import com.alipay.api.request.AlipayOpenAuthTokenAppQueryRequest;
import com.alipay.api.response.AlipayOfflineMarketApplyorderBatchqueryResponse;
import com.alipay.api.response.AlipayOfflineMarketShopBatchqueryResponse;
import com.alipay.api.response.AlipayOfflineMarketShopCreateResponse;
import com.alipay.api.response.AlipayOfflineMarketShopQuerydetailResponse;
import com.alipay.api.response.AlipayOfflineMaterialImageUploadResponse;
import com.alipay.api.response.AlipayOpenAuthTokenAppQueryResponse;
import com.aliyun.oss.ClientConfiguration;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.OSSObject;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.agent.common.sal.common.OSSEndpointUtil;
import com.brivitra.agent.common.sal.dto.AliOpenShopCreate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.PayStatus;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.agent.sign.mvc.feignclient.SignAliMerchantOutNetApplicationClient;
import com.brivitra.agent.sign.mvc.request.AliOutRequest;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivinia.partner.platform.model.AgentAliIsv;
import com.brivinia.partner.platform.model.AgentAliPayMerchant;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name newAliyunInterfaceImpl, so any injection point that selects this
 * implementation by name must use that exact string rather than the default class-derived name.
 */
@Component("newAliyunInterfaceImpl")
public class AliyunInterfaceImpl implements AliyunInterface{

    /**
     * Logging goes to the category named store rather than to this class name, so log
     * configuration for these calls must target that category.
     */
    private static final Log log = LogFactory.getLog("store");

    //支付宝开店状态 (1 待审核  2 开店成功  3开店失败 )
    public static final byte OPEN_SHOP_AUDIT_SUCCESS = 2;
    /**
     * getOpenShopStateActive writes these byte codes into openShopStatus: Alipay status SUCCESS
     * maps to 2, FAIL maps to 3, and PROCESS or INIT maps to 1.
     */
    public static final byte OPEN_SHOP_AUDITING = 1;
    public static final byte OPEN_SHOP_AUDIT_FILED = 3;


    /**
     * getOSSClient reads the endpoint, id and secret fields on every call, so they must be
     * configured before any upload, delete or download is attempted.
     */
    @Value("${aliyun.accesskey.id:''}")
    private String accessKeyId;
    @Value("${aliyun.accesskey.secret:''}")
    private String accessKeySecret;
    @Value("${aliyun.oss.endpoint:''}")
    private String ossEndPoint;
    @Value("${aliyun.oss.bucket:''}")
    private String ossBucket;
    @Value("${aliyun.oss.download.url:''}")
    private String ossDownloadUrl;
    /**
     * Gateway address that most Alipay calls here copy into their AliOutRequest. The first
     * aliOpenShop overload and getAliUploadImageId do not set it on their requests.
     */
    private String url="https://openapi.alipay.com/gateway.do";

    /**
     * Placed as the operate-notify URL in every shop-create model, in both aliOpenShop overloads.
     */
    @Value("${ali.openShop.state.url:''}")
    private String aliOpenShopStateUrl;
    /**
     * Supplies the two base paths that getDownloadURL puts in front of stored keys.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;
    /**
     * Outbound client that sends every Alipay request in this class. The methods here only prepare
     * the request and interpret the response it returns.
     */
    @Autowired
    private SignAliMerchantOutNetApplicationClient signAliMerchantOutNetApplicationClient;

    /**
     * Builds a new client for the configured endpoint on each call. The caller owns it and must
     * call shutdown, which every OSS method here does either in a finally block or when the
     * returned stream is closed.
     */
    private OSSClient getOSSClient(){
        return new OSSClient(this.ossEndPoint, this.accessKeyId, this.accessKeySecret);
    }

    /**
     * Client for the VPC form of the configured endpoint, as derived by OSSEndpointUtil. It uses a
     * 5000 ms connection timeout and allows up to three retries on errors.
     */
    private OSSClient getVPCOSSClient() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(5000);
        conf.setMaxErrorRetry(3);
        String ossEndPoint = OSSEndpointUtil.regionReplaceToVPCEndpoint(this.ossEndPoint);
        return new OSSClient(ossEndPoint, this.accessKeyId,
                this.accessKeySecret, conf);
    }

    @Override
    public void uploadFile(InputStream inputStream,String key){
        // A new client is built for this one put, and finally shuts it down even when putObject
        // throws.
        OSSClient ossClient = this.getOSSClient();
        try {
            ossClient.putObject(this.ossBucket, key, inputStream);
        } finally {
            ossClient.shutdown();
        }
    }

    @Override
    public void deleteFile(String key) {
        // Same per-call client lifecycle as uploadFile: shutdown runs in finally whether or not
        // the delete succeeds.
        OSSClient ossClient = this.getOSSClient();
        try {
            ossClient.deleteObject(this.ossBucket, key);
        } finally {
            ossClient.shutdown();
        }
    }

    /**
     * The client must outlive this method, because the returned stream still reads from its
     * connection. Shutdown is therefore deferred until the stream is closed. If getObject throws,
     * the client is shut down at once and the exception is rethrown. Callers must close the
     * returned stream, or the client is never shut down.
     */
    @Override
    public InputStream downloadFile(String key) {
        final OSSClient ossClient = this.getOSSClient();
        OSSObject ossObject;
        try {
            ossObject = ossClient.getObject(this.ossBucket, key);
        } catch (RuntimeException e) {
            ossClient.shutdown();
            throw e;
        }
        // Wrapping the content stream makes closing it also release the client. super.close runs
        // first, and the finally ensures shutdown runs even if that close throws.
        return new FilterInputStream(ossObject.getObjectContent()) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    ossClient.shutdown();
                }
            }
        };
    }

    /**
     * Returns null for a null or empty key. A key containing group1 gets the FastDFS access path
     * as its prefix. For example, group1/M00/a.jpg becomes that path followed directly by
     * group1/M00/a.jpg. Any other key gets the PaaS OSS access path instead. The key is joined by
     * plain concatenation, so the configured prefixes must carry any separator they need.
     */
    @Override
    public String getDownloadURL(String key) {
        if (key == null || "".equals(key)) {
            return null;
        }
        if (key.contains("group1")) {
            return fastdfsConfig.getFastdfsAccessPath() + key;
        } else {
            return fastdfsConfig.getPaasOssAccessPath() + key;
        }
    }


    /**
     * Uploads image bytes on behalf of the merchant identified by appAuthToken and returns the
     * Alipay image id. The image type comes from AlipayUtils.getFileSuffix applied to the bytes
     * themselves, not from fileName. Success requires a non-empty image id together with result
     * code 10000. Any other outcome throws BaseException with code 000006 and the response sub
     * message.
     */
    @Override
    public String getAliUploadImageId(byte[] file,String fileName,AgentAliIsv isv ,String appAuthToken) throws AlipayApiException, IOException, BaseException {
        AlipayOfflineMaterialImageUploadRequest request = new AlipayOfflineMaterialImageUploadRequest();
        FileItem fileItem = new FileItem(fileName,file);
        request.setImageContent(fileItem);
        request.setImageName(fileItem.getFileName());
        request.setImageType(AlipayUtils.getFileSuffix(fileItem.getContent()));
        // app_auth_token makes the call act for the authorised merchant, while the ISV keys set
        // below identify the calling application.
        request.putOtherTextParam("app_auth_token", appAuthToken);
        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setAliKey(isv.getAliKey());
        aliOutRequest.setPublicKey(isv.getPublicKey());
        aliOutRequest.setAppId(isv.getAppid());
        aliOutRequest.setAlipayOfflineMaterialImageUploadRequest(request);
        AlipayOfflineMaterialImageUploadResponse response = signAliMerchantOutNetApplicationClient.aliUploadImage(aliOutRequest);
        if (response.getImageId() != null && !"".equals(response.getImageId()) && "10000".equals(response.getCode())) {
            return response.getImageId();
        } else {
            throw new BaseException("000006", response.getSubMsg());
        }
    }

    /**
     * Copies the merchant record field by field into the shop-create model, fixes operator role
     * ISV and biz version 2.0, and sends the model as JSON biz content with the ISV's keys.
     * Longitude and latitude go through toString, so both must be non-null. The result is a new
     * object, not vo. On code 10000 it holds only applyId and auditStatus. On any other code it
     * holds only errorMsg, which is also logged with vo's id.
     */
    @Override
    public AgentAliPayMerchant aliOpenShop(AgentAliPayMerchant vo,AgentAliIsv agentAliIsv,String appAuthToken) throws AlipayApiException {
        AlipayOfflineMarketShopCreateRequest request = new AlipayOfflineMarketShopCreateRequest();
        AliOpenShopCreate model= new AliOpenShopCreate();
        model.setStoreId(vo.getStoreId());
        model.setCategoryId(vo.getCategoryId());
        model.setBrandName(vo.getBrandName());
        model.setBrandLogo(vo.getBrandLogo());
        model.setMainShopName(vo.getMainShopName());
        model.setBranchShopName(vo.getBranchShopName());
        model.setProvinceCode(vo.getProvinceCode());
        model.setCityCode(vo.getCityCode());
        model.setDistrictCode(vo.getDistrictCode());
        model.setAddress(vo.getAddress());
        model.setLongitude(vo.getLongitude().toString());
        model.setLatitude(vo.getLatitude().toString());
        model.setContactNumber(vo.getContactNumber());
        model.setNotifyMobile(vo.getNotifyMobile());
        model.setMainImage(vo.getMainImage());
        model.setAuditImages(vo.getAuditImages());
        model.setBusinessTime(vo.getBusinessTime());
        model.setWifi(vo.getWifi());
        model.setParking(vo.getParking());
        model.setValueAdded(vo.getValueAdded());
        model.setAvgPrice(vo.getAvgPrice());
        model.setIsvUid(vo.getIsvUid());
        model.setLicence(vo.getLicence());
        model.setLicenceCode(vo.getLicenceCode());
        model.setLicenceName(vo.getLicenceName());
        model.setBusinessCertificate(vo.getBusinessCertificate());
        model.setBusinessCertificateExpires(vo.getBusinessCertificateExpires());
        model.setAuthLetter(vo.getAuthLetter());
        model.setIsOperatingOnline(vo.getIsOperatingOnline());
        model.setOnlineUrl(vo.getOnlineUrl());
        model.setOperateNotifyUrl(aliOpenShopStateUrl);
        model.setImplementId(vo.getImplementId());
        model.setNoSmoking(vo.getNoSmoking());
        model.setBox(vo.getBox());
        model.setRequestId(vo.getRequestId());
        model.setOtherAuthorization(vo.getOtherAuthorization());
        model.setLicenceExpires(vo.getLicenceExpires());
        model.setOpRole("ISV");
        model.setBizVersion("2.0");
        JSONWriter writer = new JSONWriter();
        String bizContent = writer.write(model,true);
        // The whole serialised model becomes the biz content. A field added to AliOpenShopCreate
        // reaches Alipay only if it is also set above.
        request.setBizContent(bizContent);
        request.putOtherTextParam("app_auth_token", appAuthToken);

        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setAliKey(agentAliIsv.getAliKey());
        aliOutRequest.setAppId(agentAliIsv.getAppid());
        aliOutRequest.setPublicKey(agentAliIsv.getPublicKey());
        aliOutRequest.setAlipayOfflineMarketShopCreateRequest(request);
        AlipayOfflineMarketShopCreateResponse response = signAliMerchantOutNetApplicationClient.aliOpenShop(aliOutRequest);
        AgentAliPayMerchant result = new AgentAliPayMerchant();
        // 10000 is the success code that getAliUploadImageId also checks. getCode is dereferenced
        // directly, so the response must carry a code.
        if(response.getCode().equals("10000")){
            result.setApplyId(response.getApplyId());
            result.setAuditStatus(response.getAuditStatus());
        }else {
            result.setErrorMsg(response.getSubMsg());
            log.info(vo.getId()+"开店错误信息"+response.getSubMsg());
        }
        return result;
    }


    /**
     * Builds the same model and applies the same result mapping as the AgentAliPayMerchant
     * overload. Here the keys arrive as separate arguments, the gateway url is set explicitly, and
     * the raw response body is logged before mapping. Any change to the model fields has to be
     * made in both overloads to keep them sending identical content.
     */
    @Override
    public InAliPayMerchant aliOpenShop(InAliPayMerchant vo,String appid,String aliKey,String publicKey,String appAuthToken) throws AlipayApiException {
        AlipayOfflineMarketShopCreateRequest request = new AlipayOfflineMarketShopCreateRequest();
        AliOpenShopCreate model= new AliOpenShopCreate();
        model.setStoreId(vo.getStoreId());
        model.setCategoryId(vo.getCategoryId());
        model.setBrandName(vo.getBrandName());
        model.setBrandLogo(vo.getBrandLogo());
        model.setMainShopName(vo.getMainShopName());
        model.setBranchShopName(vo.getBranchShopName());
        model.setProvinceCode(vo.getProvinceCode());
        model.setCityCode(vo.getCityCode());
        model.setDistrictCode(vo.getDistrictCode());
        model.setAddress(vo.getAddress());
        model.setLongitude(vo.getLongitude().toString());
        model.setLatitude(vo.getLatitude().toString());
        model.setContactNumber(vo.getContactNumber());
        model.setNotifyMobile(vo.getNotifyMobile());
        model.setMainImage(vo.getMainImage());
        model.setAuditImages(vo.getAuditImages());
        model.setBusinessTime(vo.getBusinessTime());
        model.setWifi(vo.getWifi());
        model.setParking(vo.getParking());
        model.setValueAdded(vo.getValueAdded());
        model.setAvgPrice(vo.getAvgPrice());
        model.setIsvUid(vo.getIsvUid());
        model.setLicence(vo.getLicence());
        model.setLicenceCode(vo.getLicenceCode());
        model.setLicenceName(vo.getLicenceName());
        model.setBusinessCertificate(vo.getBusinessCertificate());
        model.setBusinessCertificateExpires(vo.getBusinessCertificateExpires());
        model.setAuthLetter(vo.getAuthLetter());
        model.setIsOperatingOnline(vo.getIsOperatingOnline());
        model.setOnlineUrl(vo.getOnlineUrl());
        model.setOperateNotifyUrl(aliOpenShopStateUrl);
        model.setImplementId(vo.getImplementId());
        model.setNoSmoking(vo.getNoSmoking());
        model.setBox(vo.getBox());
        model.setRequestId(vo.getRequestId());
        model.setOtherAuthorization(vo.getOtherAuthorization());
        model.setLicenceExpires(vo.getLicenceExpires());
        model.setOpRole("ISV");
        model.setBizVersion("2.0");
        JSONWriter writer = new JSONWriter();
        String bizContent = writer.write(model,true);
        request.setBizContent(bizContent);
        request.putOtherTextParam("app_auth_token", appAuthToken);

        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setUrl(url);
        aliOutRequest.setPublicKey(publicKey);
        aliOutRequest.setAppId(appid);
        aliOutRequest.setAliKey(aliKey);
        aliOutRequest.setAlipayOfflineMarketShopCreateRequest(request);
        AlipayOfflineMarketShopCreateResponse response = signAliMerchantOutNetApplicationClient.aliOpenShop(aliOutRequest);

        // The full response body is logged on every call, success or failure, before the code is
        // checked.
        log.info("支付宝开店返回数据"+response.getBody());
        InAliPayMerchant result = new InAliPayMerchant();
        if(response.getCode().equals("10000")){
            result.setApplyId(response.getApplyId());
            result.setAuditStatus(response.getAuditStatus());
        }else {
            result.setErrorMsg(response.getSubMsg());
            log.info(vo.getId()+"开店错误信息"+response.getSubMsg());
        }
        return result;
    }

    /**
     * Delegates to the string-argument overload with the ISV's app id and keys. It then copies
     * bean properties into a new AgentAliPayMerchant, so only properties whose names and types
     * match in both classes carry over. A BaseException thrown by the overload when no result is
     * found propagates unchanged.
     */
    @Override

    public AgentAliPayMerchant getOpenShopStateActive(String applyId,AgentAliIsv agentAliIsv,String appAuthToken) throws AlipayApiException, BaseException {
        InAliPayMerchant inAliPayMerchant = this.getOpenShopStateActive(applyId, agentAliIsv.getAppid(), agentAliIsv.getAliKey(),
                agentAliIsv.getPublicKey(), appAuthToken);
        AgentAliPayMerchant agentAliPayMerchant = new AgentAliPayMerchant();
        BeanUtils.copyProperties(inAliPayMerchant,agentAliPayMerchant);
        return agentAliPayMerchant;
    }

    /**
     * Queries the application order for a single applyId with biz type SHOP and role ISV, and maps
     * the first order's status into a new InAliPayMerchant. SUCCESS sets status 2 and pay status
     * OPENED. FAIL sets 3 plus the result description. PROCESS or INIT sets 1. Any other status
     * leaves openShopStatus unset. A null bizOrderInfos throws BaseException with an empty code.
     */
    @Override
    public InAliPayMerchant getOpenShopStateActive(String applyId,String appid,String aliKey,String publicKey,String appAuthToken) throws AlipayApiException, BaseException {
        AlipayOfflineMarketApplyorderBatchqueryRequest request = new AlipayOfflineMarketApplyorderBatchqueryRequest();
        JSONWriter writer = new JSONWriter();
        AlipayOfflineMarketApplyorderBatchqueryModel model = new AlipayOfflineMarketApplyorderBatchqueryModel();
        // The batch query takes a list of ids, so the single applyId is wrapped in a one-element
        // list.
        List<String> list = new ArrayList<String>();
        list.add(applyId);
        model.setApplyIds(list);
        model.setBizType("SHOP");
        model.setOpRole("ISV");
        String bizContent = writer.write(model,true);
        request.setBizContent(bizContent);
        request.putOtherTextParam("app_auth_token", appAuthToken);

        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setUrl(url);
        aliOutRequest.setPublicKey(publicKey);
        aliOutRequest.setAppId(appid);
        aliOutRequest.setAliKey(aliKey);
        aliOutRequest.setAlipayOfflineMarketApplyorderBatchqueryRequest(request);
        AlipayOfflineMarketApplyorderBatchqueryResponse response = signAliMerchantOutNetApplicationClient.getOpenShopStateActive(aliOutRequest);

        log.info("查询开店状态返回参数"+response.getBody());
        InAliPayMerchant  inAliPayMerchant = new InAliPayMerchant();
        if (response.getBizOrderInfos() != null) {
            // Only element 0 is read, matching the single applyId sent. The three checks compare
            // against distinct values, so at most one of them applies.
            if(response.getBizOrderInfos().get(0).getStatus().equals("SUCCESS")){            //开店完成
                inAliPayMerchant.setOpenShopStatus(OPEN_SHOP_AUDIT_SUCCESS);
                inAliPayMerchant.setPayStatus(PayStatus.OPENED.getCode());
            }
            if(response.getBizOrderInfos().get(0).getStatus().equals("FAIL")){               //开店失败
                inAliPayMerchant.setOpenShopStatus(OPEN_SHOP_AUDIT_FILED);
                inAliPayMerchant.setErrorMsg(response.getBizOrderInfos().get(0).getResultDesc());
            }
            if(response.getBizOrderInfos().get(0).getStatus().equals("PROCESS") || response.getBizOrderInfos().get(0).getStatus().equals("INIT")){              //处理中
                inAliPayMerchant.setOpenShopStatus(OPEN_SHOP_AUDITING);
            }
        }else {
            log.info("查询不到开店结果");
            throw new BaseException("","查询不到开店结果");
        }
        return inAliPayMerchant;
    }

    /**
     * Asks Alipay about the given app auth token using the ISV's own credentials. Because the
     * token is the subject of the query, it is placed in the biz model and no app_auth_token
     * parameter is added. The response status string is returned unchanged.
     */
    @Override
    public String refAuthTokenState(String appAuthToken,AgentAliIsv agentAliIsv) throws AlipayApiException {
        AlipayOpenAuthTokenAppQueryRequest request = new AlipayOpenAuthTokenAppQueryRequest();
        AlipayOpenAuthTokenAppQueryModel model= new AlipayOpenAuthTokenAppQueryModel();
        JSONWriter writer = new JSONWriter();
        model.setAppAuthToken(appAuthToken);
        request.setBizContent(writer.write(model,true));
        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setUrl(url);
        aliOutRequest.setPublicKey(agentAliIsv.getPublicKey());
        aliOutRequest.setAppId(agentAliIsv.getAppid());
        aliOutRequest.setAliKey(agentAliIsv.getAliKey());
        aliOutRequest.setAlipayOpenAuthTokenAppQueryRequest(request);
        AlipayOpenAuthTokenAppQueryResponse response = signAliMerchantOutNetApplicationClient.refAuthTokenState(aliOutRequest);
        return response.getStatus();
    }


    /**
     * Fetches page 1 of the merchant's shop ids and returns the first shop that shopIdIsPass
     * accepts, logging that id. No later pages are requested. A null or empty list, or a list with
     * no accepted shop, returns null. Each candidate costs one more Alipay call, made in list
     * order, and the loop stops at the first accepted shop.
     */
    @Override
    public String getShopId(String appAuthToken,AgentAliIsv agentAliIsv) throws AlipayApiException {
        AlipayOfflineMarketShopBatchqueryRequest request = new AlipayOfflineMarketShopBatchqueryRequest();
        AlipayOfflineMarketShopBatchqueryModel model = new AlipayOfflineMarketShopBatchqueryModel();
        // This writer is reused both for this query's biz content and, through shopIdIsPass, for
        // each detail query.
        JSONWriter writer = new JSONWriter();
        model.setPageNo("1");
        request.putOtherTextParam("app_auth_token", appAuthToken);
        request.setBizContent(writer.write(model,true));
        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setUrl(url);
        aliOutRequest.setPublicKey(agentAliIsv.getPublicKey());
        aliOutRequest.setAppId(agentAliIsv.getAppid());
        aliOutRequest.setAliKey(agentAliIsv.getAliKey());
        aliOutRequest.setAlipayOfflineMarketShopBatchqueryRequest(request);
        AlipayOfflineMarketShopBatchqueryResponse response = signAliMerchantOutNetApplicationClient.getShopId(aliOutRequest);

        if(response.getShopIds()!= null &&response.getShopIds().size() != 0){
            List<String> shopIds= response.getShopIds();
            for(String shopId : shopIds){
                //根据shopId校验门店审核状态
                boolean pass = shopIdIsPass(shopId,agentAliIsv,appAuthToken,writer);
                if(pass){
                    log.info("支付宝刷新ShopId,ShopId:"+shopId);
                    return shopId;
                }
            }
        }
        return null;
    }

    /**
     * Queries one shop's details on behalf of the merchant. It returns true when the audit status
     * is AUDIT_SUCCESS or is absent, and false for any other audit status. The response body is
     * logged only for shops it accepts.
     */
    private boolean shopIdIsPass(String shopId,AgentAliIsv agentAliIsv,String appAuthToken,JSONWriter writer) throws AlipayApiException {
        AlipayOfflineMarketShopQuerydetailRequest request = new AlipayOfflineMarketShopQuerydetailRequest();
        request.putOtherTextParam("app_auth_token", appAuthToken);
        AlipayOfflineMarketShopQuerydetailModel model = new AlipayOfflineMarketShopQuerydetailModel();
        model.setShopId(shopId);
        request.setBizContent(writer.write(model,true));

        AliOutRequest aliOutRequest = new AliOutRequest();
        aliOutRequest.setUrl(url);
        aliOutRequest.setPublicKey(agentAliIsv.getPublicKey());
        aliOutRequest.setAppId(agentAliIsv.getAppid());
        aliOutRequest.setAliKey(agentAliIsv.getAliKey());
        aliOutRequest.setAlipayOfflineMarketShopQuerydetailRequest(request);
        AlipayOfflineMarketShopQuerydetailResponse response = signAliMerchantOutNetApplicationClient.shopIdIsPass(aliOutRequest);

        if(response.getAuditStatus()==null || response.getAuditStatus().equals("AUDIT_SUCCESS")){
            log.info("验证shopId是否有效"+response.getBody());
            return true;
        }
        return false;
    }

}
