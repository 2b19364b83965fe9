/*
 * Around advice that intercepts PolyClient.execute calls and, based on the runtime type of the
 * first argument, routes MyBank requests to the matching local adapter instead of the real client.
 * Each adapter is a shared bean, so the request is stored in its thread-local slot with setRequest
 * and then read back by doAdapter on the same thread. Request types with no adapter fall through
 * to the original execute.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyWithAccountRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantFreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantResultQueryRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUnfreezeRequest;
import com.brivitra.polypay.mybank.request.MyBankMerchantUpdateRequest;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.request.MybankSendSmsCodeRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 〈PolyClient适配器aop方式〉
 *
 */
public class PolyClientAdapterAspect {

    private static final Logger log = LoggerFactory.getLogger(PolyClientAdapterAspect.class);

    @Autowired
    private MerchantSignAdapter merchantSignAdapter;
    @Autowired
    private MerchantSignModifyAdapter merchantSignModifyAdapter;
    @Autowired
    private UploadFileAdapter uploadFileAdapter;
    @Autowired
    private QueryMchSignResultAdapter queryMchSignResultAdapter;
    @Autowired
    private SendCaptchaAdapter sendCaptchaAdapter;

    @Around("execution(* com.brivitra.polypay.utils.PolyClient.execute(..))")
    public Object doAround(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        // 适配器
        Adapter adapter = null;
        // 参数数组
        Object[] params = proceedingJoinPoint.getArgs();
        // With no arguments there is nothing to dispatch on, so after logging the call proceeds to
        // the real client.
        if (params.length <= 0) {
            log.error("PolyClient请求参数为空？？？");
            return proceedingJoinPoint.proceed();
        }
        // Only the first argument decides the route; the instanceof checks run in order and the
        // first match wins.
        Object param = params[0];
        /* 类型判断 */
        if (param instanceof MyBankMerchantApplyRequest) {
            // 商户入驻
            merchantSignAdapter.setRequest((MyBankMerchantApplyRequest) param);
            // setRequest must come before doAdapter below, since doAdapter throws if this thread's
            // slot is empty.
            adapter = merchantSignAdapter;
        } else if (param instanceof MyBankMerchantUpdateRequest) {
            // 商户修改
            merchantSignModifyAdapter.setRequest((MyBankMerchantUpdateRequest) param);
            adapter = merchantSignModifyAdapter;
        } else if (param instanceof MyBankMerchantApplyWithAccountRequest) {
            // 商户开户
            throw new IllegalStateException("不支持该接口");
        } else if (param instanceof MyBankUploadAttachmentRequest) {
            // 文件上传
            uploadFileAdapter.setRequest((MyBankUploadAttachmentRequest) param);
            adapter = uploadFileAdapter;
        } else if (param instanceof MyBankMerchantResultQueryRequest) {
            // 商户审核结果查询
            queryMchSignResultAdapter.setRequest((MyBankMerchantResultQueryRequest) param);
            adapter = queryMchSignResultAdapter;
        } else if (param instanceof MyBankMerchantFreezeRequest) {
            // 商户冻结
        } else if (param instanceof MyBankMerchantUnfreezeRequest) {
            // 商户解冻
        } else if (param instanceof MybankSendSmsCodeRequest) {
            // 发送短信验证码
            sendCaptchaAdapter.setRequest((MybankSendSmsCodeRequest) param);
            adapter = sendCaptchaAdapter;
        }

        // An adapter result replaces the PolyClient result entirely and the real execute is not
        // called; apply-with-account requests never get here, having thrown above.
        if (null != adapter) {
            return adapter.doAdapter();
        }
        // Freeze, unfreeze and any unmatched request type leave adapter null and reach the real
        // PolyClient.
        return proceedingJoinPoint.proceed();
    }
}
