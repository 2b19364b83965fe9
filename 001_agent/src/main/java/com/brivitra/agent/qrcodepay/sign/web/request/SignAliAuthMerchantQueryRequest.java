/*
 * Paged merchant query filter that inherits its paging fields from PageRequest.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;

import java.util.List;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * Only merchantName is length-checked, up to 45 characters and null allowed; signStatus holds
 * several status bytes.
 */
@Data
public class SignAliAuthMerchantQueryRequest extends PageRequest {

    //商户名称
    @Length(max = 45, message = "商户名称不能超过45位")
    private String merchantName;
    //签约状态
    private List<Byte> signStatus;
    //子代理id
    private Long subAgentId;
}
