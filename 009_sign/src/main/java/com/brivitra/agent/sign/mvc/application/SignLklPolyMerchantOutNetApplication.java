package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.request.CommonRequest;
import com.brivitra.polypay.lakala.request.LakalaMerchantRequest;
import com.brivitra.polypay.lakala.request.UploadRequest;
import com.brivitra.polypay.lakala.response.LakalaMerchantResponse;
import com.brivitra.polypay.lakala.response.UploadResponse;
import com.brivitra.polypay.lakalapolypay.request.LklQueryBankInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LklRefreshMerchantRequest;
import com.brivitra.polypay.lakalapolypay.response.LklQueryBankInfoResponse;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  多渠道拉卡拉
 *
 */
@RestController
@RequestMapping("/lkl-outnet-application")
public interface SignLklPolyMerchantOutNetApplication {

    /**
     * 拉卡拉广播刷新
     */
    @RequestMapping(value = "/lkl-refresh", method = RequestMethod.POST)
    LklRefreshMerchantResponse lklPolyRefresh(LklRefreshMerchantRequest request);

    /**
     * LKL开户查询结果
     */
    @RequestMapping(value = "/lkl-submit-Audit", method = RequestMethod.POST)
    String submitToLklAudit(CommonRequest commonRequest);

    /**
     * LKL修改费率
     */
    @RequestMapping(value = "/lkl-updateFee", method = RequestMethod.POST)
    String updateFee(CommonRequest commonRequest);

    /**
     * 拉卡拉获取银行信息
     */
    @RequestMapping(value = "/lkl-search-bankinfo", method = RequestMethod.POST)
    LklQueryBankInfoResponse searchBankInfo(LklQueryBankInfoRequest request);

    /**
     * 修改拉卡拉商户注册结果返回的信息
     */
    @RequestMapping(value = "/lkl-uploadresult", method = RequestMethod.POST)
    UploadResponse uploadResult(UploadRequest request);

    /**
     * 多渠道拉卡拉商户入网
     */
    @RequestMapping(value = "/lkl-submittolacara", method = RequestMethod.POST)
    LakalaMerchantResponse submitToLaCara(LakalaMerchantRequest lakalaMerchantRequest);

    /**
     * 修改拉卡拉商户上传图片信息返回的信息
     */
    @RequestMapping(value = "/lkl-uploadfile", method = RequestMethod.POST)
    UploadResponse uploadFile(UploadRequest request);

}
