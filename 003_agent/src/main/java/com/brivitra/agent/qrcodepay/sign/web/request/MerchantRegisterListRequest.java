package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 入驻申请列表查询，条件按名复制到 MerchantRegisterCondition，分页取 page
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantRegisterListRequest extends PageRequest {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 入驻状态
     */
    private Integer status;
}
