/*
 * Bundles one page of per-merchant order summaries with the overall order totals and the paging
 * details, so a caller gets the list, totals and paging in one object.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessProrataCountDTO;
import com.brivitra.partner.platform.common.basic.Page;
import lombok.Data;

import java.util.List;

@Data
public class WXPayMerchantBusinessUniteDTO {

    private List<WXPayMerchantBusinessDTO> agentCountOrderCommons;//当页商家累计订单信息
    private WXPayMerchantBusinessProrataCountDTO agentCountOrder;//商家总订单信息
    private Page page;//分页信息

}
