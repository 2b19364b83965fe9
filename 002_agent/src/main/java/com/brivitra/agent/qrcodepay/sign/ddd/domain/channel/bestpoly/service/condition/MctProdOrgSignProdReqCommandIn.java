/*
 * Carries the input for signing a product for a merchant: trace and calling-system identifiers,
 * merchant and product codes, agreement path, connect type, rate list, channel and storage key.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.service.condition;

import com.brivitra.bestpoly.response.MctCoreCustomizedRateDTO;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString; every field starts null.
 */
@Data
public class MctProdOrgSignProdReqCommandIn {
    /** 业务流程唯一标识 */
    private String traceLogId ;
    /** 发起系统 */
    private String requestSystem ;

    /** 商户编号 */
    private String merchantCode ;
    /** 签约产品编号 */
    private String prodCode ;
    /** 线下协议相关信息 */
    private String offlineAgreementPath ;
    /** 入网方式 */
    private String uploadConnectType;
    /** 产品费率信息 */
    private List<MctCoreCustomizedRateDTO> rateList;
    /** 手续费承担方 */
    private String applyChannel;
    /** 商户号 */
    private String merchantNo ;
    /** oss 存储 key */
    private String ossKey ;
}
