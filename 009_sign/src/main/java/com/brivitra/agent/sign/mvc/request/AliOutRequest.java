/*
 * Bundles what one Alipay gateway call needs: the gateway URL, the app id, two keys, and one field
 * for each Alipay SDK request type. A caller fills only the field its call uses. Lombok @Data
 * supplies the accessors, and the class has no logic of its own.
 */
package com.brivitra.agent.sign.mvc.request;

import com.alipay.api.request.AlipayOfflineMarketApplyorderBatchqueryRequest;
import com.alipay.api.request.AlipayOfflineMarketShopBatchqueryRequest;
import com.alipay.api.request.AlipayOfflineMarketShopCreateRequest;
import com.alipay.api.request.AlipayOfflineMarketShopQuerydetailRequest;
import com.alipay.api.request.AlipayOfflineMaterialImageUploadRequest;
import com.alipay.api.request.AlipayOpenAuthTokenAppQueryRequest;
import lombok.Data;

/**
 * An Alipay call that agent-sign makes for the program: the ISV credentials and gateway address,
 * and the one Alipay request the called method uses.
 */
@Data
public class AliOutRequest {

    private String url;

    private String appId;

    private String aliKey;

    private String publicKey;

    /**
     * The request fields are independent of one another; any a call does not use stay null.
     */
    private AlipayOfflineMaterialImageUploadRequest alipayOfflineMaterialImageUploadRequest;

    private AlipayOfflineMarketShopCreateRequest alipayOfflineMarketShopCreateRequest;

    private AlipayOfflineMarketApplyorderBatchqueryRequest alipayOfflineMarketApplyorderBatchqueryRequest;

    private AlipayOpenAuthTokenAppQueryRequest alipayOpenAuthTokenAppQueryRequest;

    private AlipayOfflineMarketShopBatchqueryRequest alipayOfflineMarketShopBatchqueryRequest;

    private AlipayOfflineMarketShopQuerydetailRequest alipayOfflineMarketShopQuerydetailRequest;
}
