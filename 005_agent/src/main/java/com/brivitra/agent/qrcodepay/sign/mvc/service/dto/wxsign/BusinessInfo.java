/*
 * Groups the merchant short name, the service phone and a nested SalesInfo, which fastjson writes
 * as a nested JSON object under sales_info.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营业资料信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BusinessInfo {

    @JSONField
    private String merchant_shortname;//商户简称
    
    @JSONField
    private String service_phone;//客服电话
    
    @JSONField
    private SalesInfo sales_info;//销售信息

}
